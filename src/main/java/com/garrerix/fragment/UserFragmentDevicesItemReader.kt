/*
 * Reads one element of a device list by opening the item as a nested object and passing that
 * object's reader to UserFragmentDeviceReader.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserFragmentDevicesItemReader :
    Function1<ResponseReader.ListItemReader, UserFragment.Device> {
  public override fun invoke(reader: ResponseReader.ListItemReader): UserFragment.Device =
      reader.readObject { reader_ ->
          UserFragmentDeviceReader(reader_)
        }
}
