/*
 * Function object that builds UserFragment.PelletSensor from a ResponseReader by passing the
 * reader to its constructor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserFragmentLatestTelemetryPelletSensorReader :
    Function1<ResponseReader, UserFragment.PelletSensor> {
  public override fun invoke(reader: ResponseReader): UserFragment.PelletSensor =
      UserFragment.PelletSensor(reader)
}
