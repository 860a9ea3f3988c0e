/*
 * Writes each Node2 as one object list item through its marshaller, keeping list order.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NodesListWriter2 : (List<ContentPageQuery.Node2>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<ContentPageQuery.Node2>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null or empty list writes nothing.
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
