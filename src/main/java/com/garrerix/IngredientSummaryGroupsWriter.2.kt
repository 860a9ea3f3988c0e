package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object IngredientSummaryGroupsWriter : (@ParameterName("list") List<RecipeServingSizeDetailsQuery.Group?>?,
    @ParameterName("listItemWriter") ListItemWriter) -> Unit {
  /**
   * Null list writes nothing; each element, null included, gets exactly one writeObject call.
   */
  override fun invoke(`list`: List<RecipeServingSizeDetailsQuery.Group?>?, listItemWriter: ListItemWriter): Unit {
    `list`?.forEach { item ->
      listItemWriter.writeObject(item?.marshaller())
    }
  }
}
