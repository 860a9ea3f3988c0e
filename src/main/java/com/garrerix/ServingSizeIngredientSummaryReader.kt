/*
 * Function object that builds an IngredientSummary from a ResponseReader by calling the
 * IngredientSummary constructor that takes a reader, for use where a reader function is expected.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object ServingSizeIngredientSummaryReader : (@ParameterName("reader") ResponseReader) ->
    RecipeServingSizeDetailsQuery.IngredientSummary {
  override fun invoke(reader: ResponseReader): RecipeServingSizeDetailsQuery.IngredientSummary =
      RecipeServingSizeDetailsQuery.IngredientSummary(reader)
}
