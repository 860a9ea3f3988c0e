/*
 * Function object that builds a ServingSize from a ResponseReader; RecipeServingSizesItemReader
 * passes it to readObject for each list element.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecipeServingSizeReader : (@ParameterName("reader") ResponseReader) ->
    RecipeServingSizeDetailsQuery.ServingSize {
  override fun invoke(reader: ResponseReader): RecipeServingSizeDetailsQuery.ServingSize =
      RecipeServingSizeDetailsQuery.ServingSize(reader)
}
