/*
 * map hands the ResponseReader straight to ContentPageQuery.PageInfo2.invoke, fitting that parser
 * to Apollo's ResponseFieldMapper interface; null results pass through.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfo2Mapper : ResponseFieldMapper<ContentPageQuery.PageInfo2?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.PageInfo2? =
      ContentPageQuery.PageInfo2.invoke(responseReader)
}
