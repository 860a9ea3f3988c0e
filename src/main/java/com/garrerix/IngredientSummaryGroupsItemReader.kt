/*
 * Reads one element of a groups list by asking the ListItemReader for a nested object, which the
 * companion's IngredientSummaryGroupReader turns into a Group.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object IngredientSummaryGroupsItemReader : (@ParameterName("reader") ListItemReader) ->
    RecipeServingSizeDetailsQuery.Group {
  override fun invoke(reader: ListItemReader): RecipeServingSizeDetailsQuery.Group =
      reader.readObject<RecipeServingSizeDetailsQuery.Group>(RecipeServingSizeDetailsQuery.Companion.IngredientSummaryGroupReader)
}
