/*
 * map hands the ResponseReader straight to ContentPageQuery.PageInfo5.invoke, fitting that parser
 * to Apollo's ResponseFieldMapper interface; the class holds no state, and null results pass
 * through.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfo5CompanionMapper : ResponseFieldMapper<ContentPageQuery.PageInfo5?>
    {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.PageInfo5? =
      ContentPageQuery.PageInfo5.invoke(responseReader)
}
