package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Apollo mapper adapter; the nullable result lets a missing PageInfo pass through.
 */
class PageInfoMapper : ResponseFieldMapper<ContentPageQuery.PageInfo?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.PageInfo? =
      ContentPageQuery.PageInfo.invoke(responseReader)
}
