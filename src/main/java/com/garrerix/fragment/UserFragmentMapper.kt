/*
 * Mapper for the whole UserFragment: it implements ResponseFieldMapper by passing the response
 * reader to the UserFragment constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserFragmentMapper : ResponseFieldMapper<UserFragment> {
  public override fun map(responseReader: ResponseReader): UserFragment = UserFragment(responseReader)
}
