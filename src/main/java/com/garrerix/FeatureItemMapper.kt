/*
 * Implements ResponseFieldMapper for ContentPageQuery.FeatureItem, mapping a reader to an item by
 * calling FeatureItem.invoke on it.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FeatureItemMapper : ResponseFieldMapper<ContentPageQuery.FeatureItem> {
  override fun map(responseReader: ResponseReader): ContentPageQuery.FeatureItem =
      ContentPageQuery.FeatureItem.invoke(responseReader)
}
