/*
 * map hands the ResponseReader straight to ContentPageQuery.PageInfo3.invoke, fitting that parser
 * to Apollo's ResponseFieldMapper interface; null results pass through.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfo3Mapper : ResponseFieldMapper<ContentPageQuery.PageInfo3?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.PageInfo3? =
      ContentPageQuery.PageInfo3.invoke(responseReader)
}
