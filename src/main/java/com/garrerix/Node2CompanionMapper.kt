/*
 * map hands the ResponseReader straight to ContentPageQuery.Node2.invoke, fitting that parser to
 * Apollo's ResponseFieldMapper interface; null results pass through.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node2CompanionMapper : ResponseFieldMapper<ContentPageQuery.Node2?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.Node2? =
      ContentPageQuery.Node2.invoke(responseReader)
}
