/*
 * Implements ResponseFieldMapper for UserFragment.LatestTelemetry by handing the response reader
 * directly to the LatestTelemetry constructor, which builds the value.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class UserFragmentLatestTelemetryMapper : ResponseFieldMapper<UserFragment.LatestTelemetry> {
  public override fun map(responseReader: ResponseReader): UserFragment.LatestTelemetry =
      UserFragment.LatestTelemetry(responseReader)
}
