/*
 * Writes a list of DeviceAccessoryHobErrorType values as strings, one list item per element, using
 * each element's rawValue.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import com.garrerix.type.DeviceAccessoryHobErrorType

internal object UserFragmentAsDeviceAccessoryHobStatusErrorsWriter :
    Function2<List<DeviceAccessoryHobErrorType?>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(
    value: List<DeviceAccessoryHobErrorType?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items at all, while a null element is written as a null string, so
    // positions in the list are kept.
    value?.forEach { deviceAccessoryHobErrorType ->
      listItemWriter.writeString(deviceAccessoryHobErrorType?.rawValue)
    }
  }
}
