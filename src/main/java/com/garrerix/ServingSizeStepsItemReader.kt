/*
 * Reads one element of a steps list by asking the ListItemReader for a nested object, which
 * ServingSizeStepReader then turns into a Step.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object ServingSizeStepsItemReader : (@ParameterName("reader") ListItemReader) ->
    RecipeServingSizeDetailsQuery.Step {
  override fun invoke(reader: ListItemReader): RecipeServingSizeDetailsQuery.Step =
      reader.readObject<RecipeServingSizeDetailsQuery.Step>(ServingSizeStepReader)
}
