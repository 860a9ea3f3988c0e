/*
 * Writes serving sizes through a ListItemWriter, one object per element, using each item's own
 * marshaller; a null list writes nothing, and a null item passes a null marshaller.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object RecipeServingSizesWriter : (@ParameterName("list") List<RecipeServingSizeDetailsQuery.ServingSize?>?,
    @ParameterName("listItemWriter") ListItemWriter) -> Unit {
  override fun invoke(`list`: List<RecipeServingSizeDetailsQuery.ServingSize?>?, listItemWriter: ListItemWriter): Unit {
    `list`?.forEach { item ->
      listItemWriter.writeObject(item?.marshaller())
    }
  }
}
