/*
 * map hands the ResponseReader straight to ContentPageQuery.Node7.invoke, fitting that parser to
 * Apollo's ResponseFieldMapper interface; null results pass through.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node7CompanionMapper : ResponseFieldMapper<ContentPageQuery.Node7?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.Node7? =
      ContentPageQuery.Node7.invoke(responseReader)
}
