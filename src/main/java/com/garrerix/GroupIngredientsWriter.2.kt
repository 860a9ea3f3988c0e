package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object GroupIngredientsWriter : (@ParameterName("list") List<RecipeServingSizeDetailsQuery.Ingredient?>?,
    @ParameterName("listItemWriter") ListItemWriter) -> Unit {
  /**
   * A null list writes nothing; null items still get one writeObject call each, keeping positions.
   */
  override fun invoke(`list`: List<RecipeServingSizeDetailsQuery.Ingredient?>?, listItemWriter: ListItemWriter): Unit {
    `list`?.forEach { item ->
      listItemWriter.writeObject(item?.marshaller())
    }
  }
}
