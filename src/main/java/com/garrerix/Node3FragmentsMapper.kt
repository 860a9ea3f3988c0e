/*
 * map forwards the ResponseReader unchanged to ContentPageQuery.Node3.Fragments.invoke and returns
 * its nullable result, adapting that parser to Apollo's ResponseFieldMapper interface.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node3FragmentsMapper : ResponseFieldMapper<ContentPageQuery.Node3.Fragments?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.Node3.Fragments? =
      ContentPageQuery.Node3.Fragments.invoke(responseReader)
}
