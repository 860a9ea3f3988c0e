/*
 * Maps a response reader to RecipeDetailsQuery.Recipe for Apollo by delegating entirely to
 * RecipeDetailsQuery.Recipe.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecipeMapper : ResponseFieldMapper<RecipeDetailsQuery.Recipe> {
  override fun map(responseReader: ResponseReader): RecipeDetailsQuery.Recipe =
      RecipeDetailsQuery.Recipe.invoke(responseReader)
}
