/*
 * Writes each Node7 of the list as one object through that element's own marshaller, in list
 * order; a null list writes nothing.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.ContentPageQuery.Node7

internal object Items7MarshallerWriter : Function2<List<Node7>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<Node7>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    if (value != null) {
        for (listItemValue in value) {
          listItemWriter.writeObject(listItemValue.marshaller()) 
        }
    }  }
}
