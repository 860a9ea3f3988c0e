/*
 * Implements ResponseFieldMapper for UserFragment.Device by passing the response reader straight
 * to the Device constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserFragmentDeviceMapper : ResponseFieldMapper<UserFragment.Device> {
  public override fun map(responseReader: ResponseReader): UserFragment.Device =
      UserFragment.Device(responseReader)
}
