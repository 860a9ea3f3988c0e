/*
 * Maps a response reader to RecipeDetailsQuery.Ingredient for Apollo, doing no reading itself but
 * delegating to Ingredient.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class IngredientMapper : ResponseFieldMapper<RecipeDetailsQuery.Ingredient> {
  override fun map(responseReader: ResponseReader): RecipeDetailsQuery.Ingredient =
      RecipeDetailsQuery.Ingredient.invoke(responseReader)
}
