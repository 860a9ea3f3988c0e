/*
 * Feeds each meal plan recipe's marshaller to the list item writer in list order; a null list
 * writes no items, while a null entry hands null to writeObject.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object MealPlanRecipeListWriter :
    Function2<List<MealPlanFragment.MealPlanRecipe?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<MealPlanFragment.MealPlanRecipe?>?, listItemWriter: ListItemWriter):
      Unit {
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem?.marshaller())
    }
  }
}
