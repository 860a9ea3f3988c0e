/*
 * Serializes a Node list into a ResponseWriter list, writing each element as a nested object
 * through its own marshaller.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.AuthorDetailsQuery.Node

internal object ItemsNodesWriter : (List<Node>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<Node>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list is skipped and writes no items.
    list?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  }
}
