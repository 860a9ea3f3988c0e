/*
 * Function object that builds a Step from a ResponseReader; ServingSizeStepsItemReader hands it to
 * readObject for each element of a steps list.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object ServingSizeStepReader : (@ParameterName("reader") ResponseReader) ->
    RecipeServingSizeDetailsQuery.Step {
  override fun invoke(reader: ResponseReader): RecipeServingSizeDetailsQuery.Step =
      RecipeServingSizeDetailsQuery.Step(reader)
}
