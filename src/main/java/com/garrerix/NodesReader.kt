/*
 * Reads one list element as a Node by calling readObject on the list item reader with NodeReader
 * as the object reader.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader

object NodesReader : Function1<ResponseReader.ListItemReader, ContentPageQuery.Node> {
  override operator fun invoke(listItemReader: ResponseReader.ListItemReader):
      ContentPageQuery.Node = listItemReader.readObject<ContentPageQuery.Node>(NodeReader)
}
