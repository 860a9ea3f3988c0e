/*
 * Lets Apollo's response parsing build Node.Fragments by handing the ResponseReader straight to
 * Node.Fragments.invoke, adding no logic of its own.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.Node

class NodeFragmentsFieldMapper : ResponseFieldMapper<Node.Fragments> {
  override fun map(responseReader: ResponseReader): Node.Fragments =
      Node.Fragments.invoke(responseReader)
}
