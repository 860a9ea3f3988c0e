/*
 * Function object that builds one Node from a ResponseReader, for use where a reader lambda is
 * expected.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.Node

internal object ItemsNodeReader : (ResponseReader) -> Node {
  override fun invoke(reader: ResponseReader): Node = Node(reader)
}
