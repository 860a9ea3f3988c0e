/*
 * map forwards the ResponseReader unchanged to ContentPageQuery.Node2.Fragments.invoke and returns
 * its nullable result, adapting that parser to Apollo's ResponseFieldMapper interface.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node2FragmentsMapper : ResponseFieldMapper<ContentPageQuery.Node2.Fragments?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.Node2.Fragments? =
      ContentPageQuery.Node2.Fragments.invoke(responseReader)
}
