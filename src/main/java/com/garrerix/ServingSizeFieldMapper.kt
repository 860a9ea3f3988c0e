/*
 * Builds a ServingSize from an Apollo ResponseReader by passing the reader straight to the
 * ServingSize constructor that takes a reader, adding no logic.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ServingSizeFieldMapper : ResponseFieldMapper<RecipeServingSizeDetailsQuery.ServingSize> {
  override fun map(responseReader: ResponseReader): RecipeServingSizeDetailsQuery.ServingSize =
      RecipeServingSizeDetailsQuery.ServingSize(responseReader)
}
