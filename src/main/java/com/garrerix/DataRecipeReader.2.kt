package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton passed where a reader-to-Recipe function is expected.
 */
internal object DataRecipeReader : (@ParameterName("reader") ResponseReader) ->
    RecipeServingSizeDetailsQuery.Recipe {
  override fun invoke(reader: ResponseReader): RecipeServingSizeDetailsQuery.Recipe =
      RecipeServingSizeDetailsQuery.Recipe(reader)
}
