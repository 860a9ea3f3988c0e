/*
 * Adapts MealPlanFragment.RatingSummary.invoke to ResponseFieldMapper, building a RatingSummary
 * from whatever reader the caller passes to map.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class RatingSummaryCompanionMapper : ResponseFieldMapper<MealPlanFragment.RatingSummary> {
  override fun map(responseReader: ResponseReader): MealPlanFragment.RatingSummary = MealPlanFragment.RatingSummary.invoke(responseReader)
}
