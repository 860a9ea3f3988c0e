/*
 * Singleton form of PageInfo's invoke factory, usable wherever a (ResponseReader) -> PageInfo
 * function is expected.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageInfoReader : Function1<ResponseReader, AuthorDetailsQuery.PageInfo> {
  override fun invoke(reader: ResponseReader): AuthorDetailsQuery.PageInfo = AuthorDetailsQuery.PageInfo.invoke(reader)
}
