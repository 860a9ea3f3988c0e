/*
 * Implements ResponseFieldMapper for UserFragment.ErrorStats by passing the response reader
 * straight to the ErrorStats constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserFragmentErrorStatsMapper : ResponseFieldMapper<UserFragment.ErrorStats> {
  public override fun map(responseReader: ResponseReader): UserFragment.ErrorStats =
      UserFragment.ErrorStats(responseReader)
}
