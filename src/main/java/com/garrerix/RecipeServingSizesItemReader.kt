/*
 * Reads one element of a serving sizes list by asking the ListItemReader for a nested object,
 * which RecipeServingSizeReader then turns into a ServingSize.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object RecipeServingSizesItemReader : (@ParameterName("reader") ListItemReader) ->
    RecipeServingSizeDetailsQuery.ServingSize {
  override fun invoke(reader: ListItemReader): RecipeServingSizeDetailsQuery.ServingSize =
      reader.readObject<RecipeServingSizeDetailsQuery.ServingSize>(RecipeServingSizeReader)
}
