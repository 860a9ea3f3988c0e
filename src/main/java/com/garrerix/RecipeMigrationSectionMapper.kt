/*
 * Adapts the RecipeMigrationSection constructor that takes a response reader to
 * ResponseFieldMapper, so each map call yields a new section.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.RecipeMigrationSection

class RecipeMigrationSectionMapper : ResponseFieldMapper<RecipeMigrationSection> {
  override fun map(responseReader: ResponseReader): RecipeMigrationSection {
    return RecipeMigrationSection(responseReader)
  }
}
