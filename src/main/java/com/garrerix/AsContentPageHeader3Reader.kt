/*
 * Wraps ContentPageQuery.AsContentPageHeader3.invoke in a singleton function object that can be
 * passed wherever a reader lambda is expected.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

object AsContentPageHeader3Reader : Function1<ResponseReader, ContentPageQuery.AsContentPageHeader3> {
  override operator fun invoke(responseReader: ResponseReader):
      ContentPageQuery.AsContentPageHeader3 = ContentPageQuery.AsContentPageHeader3.invoke(responseReader)
}
