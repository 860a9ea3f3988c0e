/*
 * Builds a Step from a response reader; StepListItemReader calls it once for each list element.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery.Step

internal object StepObjectReader : Function1<ResponseReader, Step> {
  override fun invoke(reader: ResponseReader): Step = Step(reader)
}
