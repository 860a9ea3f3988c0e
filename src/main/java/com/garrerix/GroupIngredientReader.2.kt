package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that builds one Ingredient from a nested object reader.
 */
internal object GroupIngredientReader : (@ParameterName("reader") ResponseReader) ->
    RecipeServingSizeDetailsQuery.Ingredient {
  override fun invoke(reader: ResponseReader): RecipeServingSizeDetailsQuery.Ingredient =
      RecipeServingSizeDetailsQuery.Ingredient(reader)
}
