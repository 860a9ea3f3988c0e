/*
 * map forwards the ResponseReader unchanged to ContentPageQuery.Node7.Fragments.invoke and returns
 * its nullable result, adapting that parser to Apollo's ResponseFieldMapper interface.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node7FragmentsMapper : ResponseFieldMapper<ContentPageQuery.Node7.Fragments?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.Node7.Fragments? =
      ContentPageQuery.Node7.Fragments.invoke(responseReader)
}
