/*
 * Reads one list item as a string and converts it to a DeviceAccessoryHobErrorType through
 * safeValueOf, giving one enum value per entry of an error list.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.DeviceAccessoryHobErrorType

internal object UserFragmentAsDeviceAccessoryHobStatusErrorReader :
    Function1<ResponseReader.ListItemReader, DeviceAccessoryHobErrorType> {
  public override fun invoke(reader: ResponseReader.ListItemReader): DeviceAccessoryHobErrorType =
      DeviceAccessoryHobErrorType.safeValueOf(reader.readString())
}
