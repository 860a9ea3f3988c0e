/*
 * Writes each error in a list to the list item writer through its marshaller; a null list writes
 * no items.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ErrorListWriter : Function2<List<UserFragment.Error>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<UserFragment.Error>?, listItemWriter: ResponseWriter.ListItemWriter) {
            list?.forEach { value ->
              listItemWriter.writeObject(value?.marshaller())
            }
          }
}
