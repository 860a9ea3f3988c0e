package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper form of Items1.invoke, for APIs that take a ResponseFieldMapper.
 */
class Items1Mapper : ResponseFieldMapper<ContentPageQuery.Items1> {
  override fun map(responseReader: ResponseReader): ContentPageQuery.Items1 =
      ContentPageQuery.Items1.invoke(responseReader)
}
