/*
 * Writes each Node6 of the list as one object through that element's own marshaller, in list
 * order; a null list writes nothing.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.ContentPageQuery.Node6

internal object Items6MarshallerWriter : Function2<List<Node6>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<Node6>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    if (value != null) {
        for (listItemValue in value) {
          listItemWriter.writeObject(listItemValue.marshaller()) 
        }
    }  }
}
