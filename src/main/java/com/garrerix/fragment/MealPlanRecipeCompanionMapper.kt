/*
 * Adapts MealPlanFragment.MealPlanRecipe.invoke to the ResponseFieldMapper interface, building a
 * MealPlanRecipe from the reader passed to map.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MealPlanRecipeCompanionMapper : ResponseFieldMapper<MealPlanFragment.MealPlanRecipe> {
  override fun map(responseReader: ResponseReader): MealPlanFragment.MealPlanRecipe = MealPlanFragment.MealPlanRecipe.invoke(responseReader)
}
