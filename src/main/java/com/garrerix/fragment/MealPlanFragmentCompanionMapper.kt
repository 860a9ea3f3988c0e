/*
 * Adapts the top-level MealPlanFragment.invoke to ResponseFieldMapper so the whole fragment can be
 * read from a single reader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MealPlanFragmentCompanionMapper : ResponseFieldMapper<MealPlanFragment> {
  override fun map(responseReader: ResponseReader): MealPlanFragment = MealPlanFragment.invoke(responseReader)
}
