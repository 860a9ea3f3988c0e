package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * PageInfo reader usable wherever a Function1 from ResponseReader is expected.
 */
object PageInfoReader : Function1<ResponseReader, ContentPageQuery.PageInfo> {
  override operator fun invoke(responseReader: ResponseReader): ContentPageQuery.PageInfo =
      ContentPageQuery.PageInfo.invoke(responseReader)
}
