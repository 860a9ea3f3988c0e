package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter

object ItemsNodesWriter : Function2<List<ContentPageQuery.Node>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(
    value: List<ContentPageQuery.Node>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // Each node marshals itself, in list order; a null list writes nothing.
    value?.forEach { _item -> listItemWriter.writeObject(_item.marshaller()) } 
  }
}
