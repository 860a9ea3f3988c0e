/*
 * Builds a Recipe from an Apollo ResponseReader by passing the reader straight to the Recipe
 * constructor that takes a reader, adding no logic.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RecipeFieldMapper : ResponseFieldMapper<RecipeServingSizeDetailsQuery.Recipe> {
  override fun map(responseReader: ResponseReader): RecipeServingSizeDetailsQuery.Recipe =
      RecipeServingSizeDetailsQuery.Recipe(responseReader)
}
