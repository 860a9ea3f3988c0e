/*
 * Adapts Apollo's ResponseFieldMapper to RecipeDetailsQuery.Ingredient.Fragments, handing the
 * reader straight to that type's invoke without reading anything itself.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class IngredientFragmentsMapper : ResponseFieldMapper<RecipeDetailsQuery.Ingredient.Fragments> {
  override fun map(responseReader: ResponseReader): RecipeDetailsQuery.Ingredient.Fragments =
      RecipeDetailsQuery.Ingredient.Fragments.invoke(responseReader)
}
