/*
 * Adapts the _Meta constructor that takes a response reader to ResponseFieldMapper, building a new
 * _Meta on each map call.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.RecipeDetailsQuery._Meta

class MetaMapper : ResponseFieldMapper<_Meta> {
  override fun map(responseReader: ResponseReader): _Meta {
    return _Meta(responseReader)
  }
}
