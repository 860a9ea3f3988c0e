/*
 * Builds the wireless probe status variant of the user fragment by passing the response reader
 * directly to its constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsDeviceAccessoryWirelessProbeStatusReader : Function1<ResponseReader,
    UserFragment.AsDeviceAccessoryWirelessProbeStatus> {
  override operator fun invoke(reader: ResponseReader): UserFragment.AsDeviceAccessoryWirelessProbeStatus =
      UserFragment.AsDeviceAccessoryWirelessProbeStatus(reader)
}
