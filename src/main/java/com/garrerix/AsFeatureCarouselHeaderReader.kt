/*
 * Exposes ContentPageQuery.AsFeatureCarouselHeader.invoke as a stateless singleton Function1,
 * forwarding the ResponseReader unchanged and returning the object it builds.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

object AsFeatureCarouselHeaderReader : Function1<ResponseReader, ContentPageQuery.AsFeatureCarouselHeader> {
  override operator fun invoke(responseReader: ResponseReader):
      ContentPageQuery.AsFeatureCarouselHeader =
      ContentPageQuery.AsFeatureCarouselHeader.invoke(responseReader)
}
