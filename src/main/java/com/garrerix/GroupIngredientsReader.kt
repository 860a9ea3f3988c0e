/*
 * Reads one element of an ingredients list by having the list item reader read it as an object
 * through GroupIngredientReader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

import kotlin.jvm.functions.Function1

internal object GroupIngredientsReader : Function1<ResponseReader.ListItemReader, RecipeDetailsQuery.Ingredient> {
  override fun invoke(reader: ResponseReader.ListItemReader): RecipeDetailsQuery.Ingredient =
      reader.readObject(GroupIngredientReader)
}
