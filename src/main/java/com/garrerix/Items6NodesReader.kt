/*
 * Reads one list element as a Node6, opening it with readObject and parsing the inner reader
 * through Node6.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.Node6

internal object Items6NodesReader : Function1<ResponseReader.ListItemReader, Node6> {
  override fun invoke(reader: ResponseReader.ListItemReader): Node6 = reader.readObject {
      reader -> Node6.invoke(reader)  }
}
