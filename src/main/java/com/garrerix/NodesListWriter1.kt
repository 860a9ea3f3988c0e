package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes each node's marshaller as a list item; a null list writes nothing.
 */
internal object NodesListWriter1 : (List<ContentPageQuery.Node1>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<ContentPageQuery.Node1>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // An empty list also writes no items; elements are written in list order.
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
