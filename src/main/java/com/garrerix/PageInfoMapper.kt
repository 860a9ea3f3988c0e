/*
 * ResponseFieldMapper that builds a PageInfo from a ResponseReader, passing the reader straight to
 * PageInfo's invoke factory.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfoMapper : ResponseFieldMapper<AuthorDetailsQuery.PageInfo> {
  override fun map(responseReader: ResponseReader): AuthorDetailsQuery.PageInfo =
      AuthorDetailsQuery.PageInfo.invoke(responseReader)
}
