/*
 * Implements ResponseFieldMapper for UserFragment.Features by passing the response reader straight
 * to the Features constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserFragmentFeaturesMapper : ResponseFieldMapper<UserFragment.Features> {
  public override fun map(responseReader: ResponseReader): UserFragment.Features =
      UserFragment.Features(responseReader)
}
