/*
 * Reads the user fragment's latest telemetry by passing the response reader straight to its
 * constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object LatestTelemetryReader : Function1<ResponseReader, UserFragment.LatestTelemetry> {
  override operator fun invoke(reader: ResponseReader): UserFragment.LatestTelemetry =
      UserFragment.LatestTelemetry(reader)
}
