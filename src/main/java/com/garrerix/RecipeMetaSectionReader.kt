/*
 * Builds a RecipeMetaSection from a response reader, as a singleton function object that can be
 * passed where a lambda is expected.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.RecipeMetaSection

internal object RecipeMetaSectionReader : Function1<ResponseReader, RecipeMetaSection> {
  override fun invoke(reader: ResponseReader): RecipeMetaSection = RecipeMetaSection(reader)
}
