/*
 * Maps a response reader to RecipeDetailsQuery.Group for Apollo by delegating entirely to
 * RecipeDetailsQuery.Group.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GroupMapper : ResponseFieldMapper<RecipeDetailsQuery.Group> {
  override fun map(responseReader: ResponseReader): RecipeDetailsQuery.Group =
      RecipeDetailsQuery.Group.invoke(responseReader)
}
