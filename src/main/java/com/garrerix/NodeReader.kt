/*
 * Wraps ContentPageQuery.Node.invoke as a singleton Function1; NodesReader passes it to readObject
 * for each list item.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

object NodeReader : Function1<ResponseReader, ContentPageQuery.Node> {
  override operator fun invoke(responseReader: ResponseReader): ContentPageQuery.Node =
      ContentPageQuery.Node.invoke(responseReader)
}
