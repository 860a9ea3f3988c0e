/*
 * Lets Apollo's response parsing build Node1.Fragments by handing the ResponseReader straight to
 * Node1.Fragments.invoke, adding no logic of its own.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.ContentPageQuery.Node1

class Node1FragmentsFieldMapper : ResponseFieldMapper<Node1.Fragments> {
  override fun map(responseReader: ResponseReader): Node1.Fragments =
      Node1.Fragments.invoke(responseReader)
}
