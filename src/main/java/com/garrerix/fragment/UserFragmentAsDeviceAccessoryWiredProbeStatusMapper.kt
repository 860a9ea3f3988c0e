/*
 * Implements ResponseFieldMapper for UserFragment.AsDeviceAccessoryWiredProbeStatus and leaves all
 * field reading to that type's constructor, which receives the response reader unchanged.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserFragmentAsDeviceAccessoryWiredProbeStatusMapper :
    ResponseFieldMapper<UserFragment.AsDeviceAccessoryWiredProbeStatus> {
  public override
      fun map(responseReader: ResponseReader): UserFragment.AsDeviceAccessoryWiredProbeStatus =
      UserFragment.AsDeviceAccessoryWiredProbeStatus(responseReader)
}
