/*
 * Implements ResponseFieldMapper for ContentPageQuery.Item, forwarding each map call to
 * Item.invoke with the same reader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ItemMapper : ResponseFieldMapper<ContentPageQuery.Item> {
  override fun map(responseReader: ResponseReader): ContentPageQuery.Item =
      ContentPageQuery.Item.invoke(responseReader)
}
