/*
 * Writes every asset in a nullable list through the item writer; a null list writes nothing, and a
 * null asset passes null to writeObject.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object AssetListWriter : Function2<List<MealPlanFragment.Asset?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<MealPlanFragment.Asset?>?, listItemWriter: ListItemWriter): Unit {
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem?.marshaller())
    }
  }
}
