/*
 * Writes a groups list into the list item writer in order, one object per element through its
 * marshaller; a null list writes nothing, and a null element passes a null marshaller.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter

import kotlin.jvm.functions.Function2

internal object IngredientSummaryGroupsWriter : Function2<List<RecipeDetailsQuery.Group?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<RecipeDetailsQuery.Group?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
