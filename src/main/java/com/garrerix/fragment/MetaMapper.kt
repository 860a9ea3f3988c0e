/*
 * Exposes MealPlanFragment._Meta.invoke as a ResponseFieldMapper whose map only forwards the
 * reader and holds no state.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MetaMapper : ResponseFieldMapper<MealPlanFragment._Meta> {
  override fun map(responseReader: ResponseReader): MealPlanFragment._Meta =
      MealPlanFragment._Meta.invoke(responseReader)
}
