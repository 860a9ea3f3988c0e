/*
 * Implements ResponseFieldMapper for UserFragment.AsDeviceAccessoryWirelessProbeStatus and leaves
 * all field reading to that type's constructor, which receives the response reader unchanged.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserFragmentAsDeviceAccessoryWirelessProbeStatusMapper :
    ResponseFieldMapper<UserFragment.AsDeviceAccessoryWirelessProbeStatus> {
  public override
      fun map(responseReader: ResponseReader): UserFragment.AsDeviceAccessoryWirelessProbeStatus =
      UserFragment.AsDeviceAccessoryWirelessProbeStatus(responseReader)
}
