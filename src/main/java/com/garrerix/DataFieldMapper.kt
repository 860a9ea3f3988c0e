/*
 * Builds the query's Data object from an Apollo ResponseReader by passing the reader straight to
 * the Data constructor that takes a reader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<RecipeServingSizeDetailsQuery.Data> {
  override fun map(responseReader: ResponseReader): RecipeServingSizeDetailsQuery.Data =
      RecipeServingSizeDetailsQuery.Data(responseReader)
}
