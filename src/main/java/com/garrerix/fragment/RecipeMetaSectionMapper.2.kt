package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to RecipeMetaSectionReader; returns Any, so callers must cast.
 */
class RecipeMetaSectionMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = RecipeMetaSectionReader(responseReader)
}
