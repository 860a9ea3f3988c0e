/*
 * map forwards the ResponseReader unchanged to ContentPageQuery.Node4.Fragments.invoke and returns
 * its nullable result, adapting that parser to Apollo's ResponseFieldMapper interface.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node4FragmentsMapper : ResponseFieldMapper<ContentPageQuery.Node4.Fragments?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.Node4.Fragments? =
      ContentPageQuery.Node4.Fragments.invoke(responseReader)
}
