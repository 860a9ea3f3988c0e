/*
 * Exposes MealPlanFragment.Step.invoke as a ResponseFieldMapper; map forwards the reader and keeps
 * no state.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class StepMapper : ResponseFieldMapper<MealPlanFragment.Step> {
  override fun map(responseReader: ResponseReader): MealPlanFragment.Step =
      MealPlanFragment.Step.invoke(responseReader)
}
