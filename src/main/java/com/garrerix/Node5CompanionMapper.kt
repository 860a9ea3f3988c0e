/*
 * map hands the ResponseReader straight to ContentPageQuery.Node5.invoke, fitting that parser to
 * Apollo's ResponseFieldMapper interface; null results pass through.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node5CompanionMapper : ResponseFieldMapper<ContentPageQuery.Node5?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.Node5? =
      ContentPageQuery.Node5.invoke(responseReader)
}
