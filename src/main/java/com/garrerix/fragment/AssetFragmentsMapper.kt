/*
 * Adapts Apollo's ResponseFieldMapper to build RecipeFragment.Asset.Fragments from a response
 * reader, returning it only as Any.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AssetFragmentsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      RecipeFragment.Asset.Fragments(responseReader)
}
