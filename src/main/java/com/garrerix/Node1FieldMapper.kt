/*
 * Lets Apollo's response parsing build a Node1 by handing the ResponseReader straight to
 * Node1.invoke, adding no logic.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.Node1

class Node1FieldMapper : ResponseFieldMapper<Node1> {
  override fun map(responseReader: ResponseReader): Node1 = Node1.invoke(responseReader)
}
