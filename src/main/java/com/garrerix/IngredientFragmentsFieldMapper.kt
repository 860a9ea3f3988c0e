/*
 * Builds the Fragments part of an Ingredient from an Apollo ResponseReader by passing the reader
 * to the Fragments constructor that takes a reader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class IngredientFragmentsFieldMapper : ResponseFieldMapper<RecipeServingSizeDetailsQuery.Ingredient.Fragments> {
  override fun map(responseReader: ResponseReader): RecipeServingSizeDetailsQuery.Ingredient.Fragments =
      RecipeServingSizeDetailsQuery.Ingredient.Fragments(responseReader)
}
