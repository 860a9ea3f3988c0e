/*
 * Wraps ContentPageQuery.Node1.invoke as a singleton Function1 that maps a ResponseReader to a
 * Node1.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

object Node1Reader : Function1<ResponseReader, ContentPageQuery.Node1> {
  override operator fun invoke(responseReader: ResponseReader): ContentPageQuery.Node1 =
      ContentPageQuery.Node1.invoke(responseReader)
}
