/*
 * map forwards the ResponseReader unchanged to ContentPageQuery.PageInfo5.Fragments.invoke and
 * returns its nullable result, adapting that parser to Apollo's ResponseFieldMapper interface.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfo5FragmentsMapper : ResponseFieldMapper<ContentPageQuery.PageInfo5.Fragments?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.PageInfo5.Fragments? =
      ContentPageQuery.PageInfo5.Fragments.invoke(responseReader)
}
