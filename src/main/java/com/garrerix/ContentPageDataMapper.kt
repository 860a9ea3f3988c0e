/*
 * Implements Apollo's ResponseFieldMapper for the query's Data type by forwarding the given reader
 * to ContentPageQuery.Data.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContentPageDataMapper : ResponseFieldMapper<ContentPageQuery.Data> {
  override fun map(responseReader: ResponseReader): ContentPageQuery.Data =
      ContentPageQuery.Data.invoke(responseReader)
}
