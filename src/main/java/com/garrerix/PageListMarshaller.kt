/*
 * Writes a list of Page values, one object per element, using each Page's own marshaller.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

/**
 * Marshaller for the list
 */
internal object PageListMarshaller : (List<DigitalGuideQuery.Page>?, ListItemWriter) -> Unit {
  override fun invoke(list: List<DigitalGuideQuery.Page>?, listItemWriter: ListItemWriter) {
      // A null list writes nothing; elements are non-null, so marshaller() is called without a
      // null check.
      list?.forEach { value ->
        listItemWriter.writeObject(value.marshaller())
      }
  }
}
