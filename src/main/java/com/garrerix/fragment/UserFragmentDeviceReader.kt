/*
 * Function object that builds UserFragment.Device from a ResponseReader;
 * UserFragmentDevicesItemReader calls it for each list item.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserFragmentDeviceReader : Function1<ResponseReader, UserFragment.Device> {
  public override fun invoke(reader: ResponseReader): UserFragment.Device =
      UserFragment.Device(reader)
}
