/*
 * Writes each Item of a list into a list field as an object, in list order, using that item's own
 * marshaller; a null list writes nothing.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContentPageQueryAsCarouselHeaderMarshaller11 : Function2<List<ContentPageQuery.Item>?, ResponseWriter.ListItemWriter,
    Unit> {
  override operator fun invoke(list: List<ContentPageQuery.Item>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
    list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
  }
}
