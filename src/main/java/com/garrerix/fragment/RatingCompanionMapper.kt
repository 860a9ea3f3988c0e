/*
 * Adapts MealPlanFragment.Rating.invoke to ResponseFieldMapper, so a Rating can be built from any
 * reader handed to map.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class RatingCompanionMapper : ResponseFieldMapper<MealPlanFragment.Rating> {
  override fun map(responseReader: ResponseReader): MealPlanFragment.Rating = MealPlanFragment.Rating.invoke(responseReader)
}
