/*
 * Singleton function that reads a RecipeIngredientsFragment from the fragment package by passing
 * the reader unchanged to RecipeIngredientsFragment.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.fragment.RecipeIngredientsFragment

import kotlin.jvm.functions.Function1

internal object IngredientRecipeIngredientsFragmentReader : Function1<ResponseReader, RecipeIngredientsFragment> {
  override fun invoke(reader: ResponseReader): RecipeIngredientsFragment =
      RecipeIngredientsFragment.invoke(reader)
}
