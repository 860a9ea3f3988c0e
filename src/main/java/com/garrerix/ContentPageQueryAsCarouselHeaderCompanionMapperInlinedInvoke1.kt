/*
 * Exposes AsCarouselHeader.invoke as a ResponseFieldMapper; map returns the parsed result typed
 * only as Any, so callers must cast it.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContentPageQueryAsCarouselHeaderCompanionMapperInlinedInvoke1 : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = ContentPageQuery.AsCarouselHeader.invoke(responseReader)
}
