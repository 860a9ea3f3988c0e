/*
 * Builds the hob status variant of the user fragment by handing the response reader straight to
 * its constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsDeviceAccessoryHobStatusReader : Function1<ResponseReader, UserFragment.AsDeviceAccessoryHobStatus> {
  override operator fun invoke(reader: ResponseReader): UserFragment.AsDeviceAccessoryHobStatus =
      UserFragment.AsDeviceAccessoryHobStatus(reader)
}
