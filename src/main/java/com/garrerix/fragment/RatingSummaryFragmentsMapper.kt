/*
 * Adapts MealPlanFragment.RatingSummary.Fragments.invoke to the ResponseFieldMapper interface; map
 * forwards the reader unchanged and the class holds no state.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RatingSummaryFragmentsMapper : ResponseFieldMapper<MealPlanFragment.RatingSummary.Fragments> {
  override fun map(responseReader: ResponseReader): MealPlanFragment.RatingSummary.Fragments =
      MealPlanFragment.RatingSummary.Fragments.invoke(responseReader)
}
