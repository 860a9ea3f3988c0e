/*
 * Writes each rating of a nullable list through its marshaller in list order; a null list writes
 * nothing, and null ratings pass null to writeObject.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object RatingListWriter : Function2<List<MealPlanFragment.Rating?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<MealPlanFragment.Rating?>?, listItemWriter: ListItemWriter): Unit {
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem?.marshaller())
    }
  }
}
