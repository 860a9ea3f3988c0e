/*
 * Writes each Node1 of a list, in list order, as an object through its marshaller; a null list
 * writes no items.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ItemsListWriter : Function2<List<AuthorDetailsQuery.Node1>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<AuthorDetailsQuery.Node1>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
