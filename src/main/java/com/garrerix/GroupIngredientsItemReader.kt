/*
 * Reads one element of an ingredients list by asking the ListItemReader for a nested object, which
 * the companion's GroupIngredientReader turns into an Ingredient.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object GroupIngredientsItemReader : (@ParameterName("reader") ListItemReader) ->
    RecipeServingSizeDetailsQuery.Ingredient {
  override fun invoke(reader: ListItemReader): RecipeServingSizeDetailsQuery.Ingredient =
      reader.readObject<RecipeServingSizeDetailsQuery.Ingredient>(RecipeServingSizeDetailsQuery.Companion.GroupIngredientReader)
}
