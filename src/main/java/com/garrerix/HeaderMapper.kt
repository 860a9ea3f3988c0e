/*
 * Implements ResponseFieldMapper for ContentPageQuery.Header; map passes the reader to
 * Header.invoke and returns whatever that builds.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HeaderMapper : ResponseFieldMapper<ContentPageQuery.Header> {
  override fun map(responseReader: ResponseReader): ContentPageQuery.Header =
      ContentPageQuery.Header.invoke(responseReader)
}
