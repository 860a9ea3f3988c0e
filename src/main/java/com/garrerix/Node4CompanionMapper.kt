/*
 * map hands the ResponseReader straight to ContentPageQuery.Node4.invoke, fitting that parser to
 * Apollo's ResponseFieldMapper interface; null results pass through.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node4CompanionMapper : ResponseFieldMapper<ContentPageQuery.Node4?> {
  override fun `map`(responseReader: ResponseReader): ContentPageQuery.Node4? =
      ContentPageQuery.Node4.invoke(responseReader)
}
