/*
 * Singleton function that reads one RecipeDetailsQuery.Group object by delegating to Group.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader


internal object IngredientSummaryGroupReader : Function1<ResponseReader, RecipeDetailsQuery.Group> {
  override fun invoke(reader: ResponseReader): RecipeDetailsQuery.Group = RecipeDetailsQuery.Group.invoke(reader)
}
