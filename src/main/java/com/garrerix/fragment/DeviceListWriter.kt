/*
 * Writes each device in order through its marshaller to an Apollo list item writer; a null list
 * writes no items.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DeviceListWriter : Function2<List<UserFragment.Device?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<UserFragment.Device?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { device -> listItemWriter.writeObject(device?.marshaller()) }
  }
}
