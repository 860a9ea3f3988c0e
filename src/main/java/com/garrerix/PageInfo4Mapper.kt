/*
 * map hands the ResponseReader straight to ContentPageQuery.PageInfo4.invoke, fitting that parser
 * to Apollo's ResponseFieldMapper interface; null results pass through.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfo4Mapper : ResponseFieldMapper<ContentPageQuery.PageInfo4?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.PageInfo4? =
      ContentPageQuery.PageInfo4.invoke(responseReader)
}
