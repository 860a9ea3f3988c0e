package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton; each invocation returns a new Group from the reader.
 */
internal object IngredientSummaryGroupReader : (@ParameterName("reader") ResponseReader) ->
    RecipeServingSizeDetailsQuery.Group {
  override fun invoke(reader: ResponseReader): RecipeServingSizeDetailsQuery.Group =
      RecipeServingSizeDetailsQuery.Group(reader)
}
