/*
 * map hands the ResponseReader straight to ContentPageQuery.PageInfo1.invoke, fitting that parser
 * to Apollo's ResponseFieldMapper interface; null results pass through.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfo1Mapper : ResponseFieldMapper<ContentPageQuery.PageInfo1?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.PageInfo1? =
      ContentPageQuery.PageInfo1.invoke(responseReader)
}
