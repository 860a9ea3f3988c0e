/*
 * Reads one Node1 list element: the list item reader opens a nested object, and Items1NodeReader
 * then builds the Node1 from it.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.Node1

internal object Items1NodesReader : (ResponseReader.ListItemReader) -> Node1 {
  override fun invoke(reader: ResponseReader.ListItemReader): Node1 =
      reader.readObject(Items1NodeReader)
}
