/*
 * Builds the wired probe status variant of the user fragment by passing the response reader
 * directly to its constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsDeviceAccessoryWiredProbeStatusReader : Function1<ResponseReader,
    UserFragment.AsDeviceAccessoryWiredProbeStatus> {
  override operator fun invoke(reader: ResponseReader): UserFragment.AsDeviceAccessoryWiredProbeStatus =
      UserFragment.AsDeviceAccessoryWiredProbeStatus(reader)
}
