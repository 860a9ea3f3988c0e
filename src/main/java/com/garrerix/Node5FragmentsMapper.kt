/*
 * map forwards the ResponseReader unchanged to ContentPageQuery.Node5.Fragments.invoke and returns
 * its nullable result, adapting that parser to Apollo's ResponseFieldMapper interface.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node5FragmentsMapper : ResponseFieldMapper<ContentPageQuery.Node5.Fragments?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.Node5.Fragments? =
      ContentPageQuery.Node5.Fragments.invoke(responseReader)
}
