/*
 * Implements ResponseFieldMapper for UserFragment.Error by passing the response reader straight to
 * the Error constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserFragmentErrorMapper : ResponseFieldMapper<UserFragment.Error> {
  public override fun map(responseReader: ResponseReader): UserFragment.Error =
      UserFragment.Error(responseReader)
}
