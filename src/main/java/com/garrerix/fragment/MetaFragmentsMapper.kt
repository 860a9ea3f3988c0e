/*
 * Adapts MealPlanFragment._Meta.Fragments.invoke to ResponseFieldMapper; map hands the reader
 * straight through and the class keeps no state.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MetaFragmentsMapper : ResponseFieldMapper<MealPlanFragment._Meta.Fragments> {
  override fun map(responseReader: ResponseReader): MealPlanFragment._Meta.Fragments =
      MealPlanFragment._Meta.Fragments.invoke(responseReader)
}
