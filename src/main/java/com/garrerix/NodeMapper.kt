/*
 * ResponseFieldMapper that builds a Node from a ResponseReader; the parsing itself is done by
 * Node's invoke factory.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeMapper : ResponseFieldMapper<AuthorDetailsQuery.Node> {
  override fun map(responseReader: ResponseReader): AuthorDetailsQuery.Node =
      AuthorDetailsQuery.Node.invoke(responseReader)
}
