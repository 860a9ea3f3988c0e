/*
 * Builds an IngredientSummary from a response reader by passing the reader straight to its
 * constructor.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.IngredientSummary

internal object RecipeIngredientSummaryReader : Function1<ResponseReader,
    IngredientSummary> {
  override fun invoke(reader: ResponseReader): IngredientSummary = IngredientSummary(reader)
}
