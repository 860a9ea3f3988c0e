package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper form of Items.invoke, for APIs that take a ResponseFieldMapper.
 */
class ItemsMapper : ResponseFieldMapper<ContentPageQuery.Items> {
  override fun map(responseReader: ResponseReader): ContentPageQuery.Items =
      ContentPageQuery.Items.invoke(responseReader)
}
