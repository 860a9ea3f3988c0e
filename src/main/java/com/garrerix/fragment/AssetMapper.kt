/*
 * Wraps RecipeFragment.AssetReader as an Apollo ResponseFieldMapper whose result is typed Any, so
 * callers must cast it.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AssetMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = RecipeFragment.AssetReader(responseReader)
}
