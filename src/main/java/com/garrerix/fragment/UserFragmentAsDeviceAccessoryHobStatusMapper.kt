/*
 * Implements ResponseFieldMapper for UserFragment.AsDeviceAccessoryHobStatus and leaves all field
 * reading to that type's constructor, which receives the response reader unchanged.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserFragmentAsDeviceAccessoryHobStatusMapper :
    ResponseFieldMapper<UserFragment.AsDeviceAccessoryHobStatus> {
  public override fun map(responseReader: ResponseReader): UserFragment.AsDeviceAccessoryHobStatus =
      UserFragment.AsDeviceAccessoryHobStatus(responseReader)
}
