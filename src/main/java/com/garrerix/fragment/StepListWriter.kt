/*
 * Writes each step of a nullable list through its marshaller in order; a null list writes nothing,
 * and null steps pass null to writeObject.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object StepListWriter : Function2<List<MealPlanFragment.Step?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<MealPlanFragment.Step?>?, listItemWriter: ListItemWriter): Unit {
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem?.marshaller())
    }
  }
}
