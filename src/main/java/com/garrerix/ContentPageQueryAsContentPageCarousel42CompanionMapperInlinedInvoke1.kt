/*
 * Exposes AsContentPageCarousel42.invoke as a ResponseFieldMapper; map forwards its reader
 * unchanged and returns the result typed only as Any.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContentPageQueryAsContentPageCarousel42CompanionMapperInlinedInvoke1 : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = ContentPageQuery.AsContentPageCarousel42.invoke(responseReader)
}
