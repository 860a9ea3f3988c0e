/*
 * Serializes a ContentComponent list into a ResponseWriter list, writing each element as a nested
 * object through its own marshaller.
 */
package com.garrerix

import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.AuthorDetailsQuery.ContentComponent

internal object GetRecipeAuthorContentComponentsWriter : (List<ContentComponent>?,
    ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<ContentComponent>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list is skipped, so no item is written; otherwise items are written in list order.
    list?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
  }
}
