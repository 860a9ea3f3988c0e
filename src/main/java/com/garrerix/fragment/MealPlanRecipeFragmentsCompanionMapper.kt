/*
 * Adapts MealPlanRecipe.Fragments.invoke to ResponseFieldMapper, so callers that only accept field
 * mappers can read a meal plan recipe's Fragments holder.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MealPlanRecipeFragmentsCompanionMapper : ResponseFieldMapper<MealPlanFragment.MealPlanRecipe.Fragments> {
  override fun map(responseReader: ResponseReader): MealPlanFragment.MealPlanRecipe.Fragments = MealPlanFragment.MealPlanRecipe.Fragments.invoke(responseReader)
}
