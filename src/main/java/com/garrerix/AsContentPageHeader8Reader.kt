/*
 * Exposes ContentPageQuery.AsContentPageHeader8.invoke as a singleton Function1, passing the
 * ResponseReader straight through and returning its result.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

object AsContentPageHeader8Reader : Function1<ResponseReader, ContentPageQuery.AsContentPageHeader8> {
  override operator fun invoke(responseReader: ResponseReader):
      ContentPageQuery.AsContentPageHeader8 = ContentPageQuery.AsContentPageHeader8.invoke(responseReader)
}
