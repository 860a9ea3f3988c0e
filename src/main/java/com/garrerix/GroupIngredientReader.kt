/*
 * Singleton function that reads one RecipeDetailsQuery.Ingredient object by delegating to
 * Ingredient.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader


internal object GroupIngredientReader : Function1<ResponseReader, RecipeDetailsQuery.Ingredient> {
  override fun invoke(reader: ResponseReader): RecipeDetailsQuery.Ingredient = RecipeDetailsQuery.Ingredient.invoke(reader)
}
