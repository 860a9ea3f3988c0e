package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

/**
 * Writes each step of a serving size, writing null for missing steps.
 */
internal object ServingSizeStepsWriter : Function2<List<RecipeServingSizeDetailsQuery.Step?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    value: List<RecipeServingSizeDetailsQuery.Step?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items at all, while a null step still takes a slot in the list.
    value?.forEach { step ->
      listItemWriter.writeObject(step?.marshaller())
    }
  }
}
