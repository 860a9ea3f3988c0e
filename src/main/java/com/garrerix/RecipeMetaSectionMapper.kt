/*
 * Adapts the RecipeMetaSection constructor that takes a response reader to ResponseFieldMapper,
 * building one new section on each map call.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.RecipeMetaSection

class RecipeMetaSectionMapper : ResponseFieldMapper<RecipeMetaSection> {
  override fun map(responseReader: ResponseReader): RecipeMetaSection {
    return RecipeMetaSection(responseReader)
  }
}
