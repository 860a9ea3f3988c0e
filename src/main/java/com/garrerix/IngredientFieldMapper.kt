/*
 * Builds an Ingredient from an Apollo ResponseReader by passing the reader straight to the
 * Ingredient constructor that takes a reader, adding no logic.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class IngredientFieldMapper : ResponseFieldMapper<RecipeServingSizeDetailsQuery.Ingredient> {
  override fun map(responseReader: ResponseReader): RecipeServingSizeDetailsQuery.Ingredient =
      RecipeServingSizeDetailsQuery.Ingredient(responseReader)
}
