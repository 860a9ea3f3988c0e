/*
 * Implements ResponseFieldMapper for ContentPageQuery.FeaturedImage by forwarding the given
 * ResponseReader to FeaturedImage.invoke and returning its result.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FeaturedImageMapper : ResponseFieldMapper<ContentPageQuery.FeaturedImage> {
  override fun map(responseReader: ResponseReader): ContentPageQuery.FeaturedImage =
      ContentPageQuery.FeaturedImage.invoke(responseReader)
}
