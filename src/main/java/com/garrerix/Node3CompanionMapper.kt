/*
 * map hands the ResponseReader straight to ContentPageQuery.Node3.invoke, fitting that parser to
 * Apollo's ResponseFieldMapper interface; null results pass through.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node3CompanionMapper : ResponseFieldMapper<ContentPageQuery.Node3?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.Node3? =
      ContentPageQuery.Node3.invoke(responseReader)
}
