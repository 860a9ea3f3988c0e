/*
 * Reads one list element as a Node7, opening it with readObject and parsing the inner reader
 * through Node7.invoke.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.Node7

internal object Items7NodesReader : Function1<ResponseReader.ListItemReader, Node7> {
  override fun invoke(reader: ResponseReader.ListItemReader): Node7 = reader.readObject {
      reader -> Node7.invoke(reader)  }
}
