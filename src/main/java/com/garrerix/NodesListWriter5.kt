/*
 * Writes each Node5 as one object list item through its marshaller, keeping list order.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NodesListWriter5 : (List<ContentPageQuery.Node5>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<ContentPageQuery.Node5>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null or empty list writes nothing.
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
