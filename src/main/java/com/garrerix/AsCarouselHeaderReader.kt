/*
 * Wraps ContentPageQuery.AsCarouselHeader.invoke in a stateless singleton function object that
 * turns a ResponseReader into that type.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

object AsCarouselHeaderReader : Function1<ResponseReader, ContentPageQuery.AsCarouselHeader> {
  override operator fun invoke(responseReader: ResponseReader):
      ContentPageQuery.AsCarouselHeader = ContentPageQuery.AsCarouselHeader.invoke(responseReader)
}
