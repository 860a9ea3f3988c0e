package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts RecipeDetailsQuery.Avatar parsing to Apollo's ResponseFieldMapper interface.
 */
class AvatarMapper : ResponseFieldMapper<RecipeDetailsQuery.Avatar> {
  override fun map(responseReader: ResponseReader): RecipeDetailsQuery.Avatar =
      RecipeDetailsQuery.Avatar.invoke(responseReader)
}
