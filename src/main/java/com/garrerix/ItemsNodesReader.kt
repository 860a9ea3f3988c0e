/*
 * Reads one Node list element: the list item reader opens a nested object, and ItemsNodeReader
 * then builds the Node from it.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.Node

internal object ItemsNodesReader : (ResponseReader.ListItemReader) -> Node {
  override fun invoke(reader: ResponseReader.ListItemReader): Node =
      reader.readObject(ItemsNodeReader)
}
