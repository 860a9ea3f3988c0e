/*
 * Writes a module list by handing each element's marshaller to the list item writer as an object,
 * in list order; a null list writes no items.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter

object ContentPageModulesWriter : Function2<List<ContentPageQuery.Module>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(
    value: List<ContentPageQuery.Module>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    value?.forEach { _item -> listItemWriter.writeObject(_item.marshaller()) } 
  }
}
