/*
 * Adapts MealPlanFragment.Step.Fragments.invoke to ResponseFieldMapper, forwarding each reader
 * unchanged and keeping no state of its own.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class StepFragmentsMapper : ResponseFieldMapper<MealPlanFragment.Step.Fragments> {
  override fun map(responseReader: ResponseReader): MealPlanFragment.Step.Fragments =
      MealPlanFragment.Step.Fragments.invoke(responseReader)
}
