/*
 * Lets Apollo's response parsing build a Node by handing the ResponseReader straight to
 * Node.invoke, adding no logic.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.Node

class NodeFieldMapper : ResponseFieldMapper<Node> {
  override fun map(responseReader: ResponseReader): Node = Node.invoke(responseReader)
}
