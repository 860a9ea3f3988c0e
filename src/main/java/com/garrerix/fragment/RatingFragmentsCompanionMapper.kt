/*
 * Adapts Rating.Fragments.invoke to ResponseFieldMapper, letting field-mapper callers read a
 * Rating's Fragments holder from the given reader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class RatingFragmentsCompanionMapper : ResponseFieldMapper<MealPlanFragment.Rating.Fragments> {
  override fun map(responseReader: ResponseReader): MealPlanFragment.Rating.Fragments = MealPlanFragment.Rating.Fragments.invoke(responseReader)
}
