/*
 * map hands the ResponseReader straight to ContentPageQuery.Node6.invoke, fitting that parser to
 * Apollo's ResponseFieldMapper interface; null results pass through.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node6CompanionMapper : ResponseFieldMapper<ContentPageQuery.Node6?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.Node6? =
      ContentPageQuery.Node6.invoke(responseReader)
}
