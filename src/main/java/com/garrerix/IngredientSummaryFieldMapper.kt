/*
 * Builds an IngredientSummary from an Apollo ResponseReader by passing the reader unchanged to the
 * IngredientSummary constructor that takes a reader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class IngredientSummaryFieldMapper : ResponseFieldMapper<RecipeServingSizeDetailsQuery.IngredientSummary> {
  override fun map(responseReader: ResponseReader): RecipeServingSizeDetailsQuery.IngredientSummary =
      RecipeServingSizeDetailsQuery.IngredientSummary(responseReader)
}
