/*
 * Builds a Group from an Apollo ResponseReader by passing the reader straight to the Group
 * constructor that takes a reader, adding no logic.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GroupFieldMapper : ResponseFieldMapper<RecipeServingSizeDetailsQuery.Group> {
  override fun map(responseReader: ResponseReader): RecipeServingSizeDetailsQuery.Group =
      RecipeServingSizeDetailsQuery.Group(responseReader)
}
