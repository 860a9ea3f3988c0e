/*
 * Reads one element of a groups list by having the list item reader read it as an object through
 * IngredientSummaryGroupReader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.functions.Function1

internal object IngredientSummaryGroupsReader : Function1<ResponseReader.ListItemReader, RecipeDetailsQuery.Group> {
  override fun invoke(reader: ResponseReader.ListItemReader): RecipeDetailsQuery.Group =
      reader.readObject(IngredientSummaryGroupReader)
}
