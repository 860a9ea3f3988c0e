/*
 * Implements Apollo's ResponseFieldMapper for UserFragment.Accessory by passing the response
 * reader straight to that type's constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserFragmentAccessoryMapper : ResponseFieldMapper<UserFragment.Accessory> {
  public override fun map(responseReader: ResponseReader): UserFragment.Accessory =
      UserFragment.Accessory(responseReader)
}
