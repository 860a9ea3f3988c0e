/*
 * Function object that builds one Node1 from a ResponseReader, for use where a reader lambda is
 * expected.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.AuthorDetailsQuery.Node1

internal object Items1NodeReader : (ResponseReader) -> Node1 {
  override fun invoke(reader: ResponseReader): Node1 = Node1(reader)
}
