/*
 * map forwards the ResponseReader unchanged to ContentPageQuery.Node6.Fragments.invoke and returns
 * its nullable result, adapting that parser to Apollo's ResponseFieldMapper interface.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node6FragmentsMapper : ResponseFieldMapper<ContentPageQuery.Node6.Fragments?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.Node6.Fragments? =
      ContentPageQuery.Node6.Fragments.invoke(responseReader)
}
