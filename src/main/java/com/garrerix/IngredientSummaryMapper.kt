/*
 * Adapts Apollo's ResponseFieldMapper to RecipeDetailsQuery.IngredientSummary, doing no reading
 * itself but delegating to IngredientSummary.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class IngredientSummaryMapper : ResponseFieldMapper<RecipeDetailsQuery.IngredientSummary> {
  override fun map(responseReader: ResponseReader): RecipeDetailsQuery.IngredientSummary =
      RecipeDetailsQuery.IngredientSummary.invoke(responseReader)
}
