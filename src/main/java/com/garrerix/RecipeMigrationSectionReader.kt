/*
 * Builds a RecipeMigrationSection from a response reader; as a singleton Function1, it can be
 * passed where a reader lambda fits.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.RecipeMigrationSection

internal object RecipeMigrationSectionReader : Function1<ResponseReader,
    RecipeMigrationSection> {
  override fun invoke(reader: ResponseReader): RecipeMigrationSection =
      RecipeMigrationSection(reader)
}
