/*
 * Exposes the pellet sensor's invoke factory through the response field mapper interface, so a
 * reader maps to a pellet sensor.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PelletSensorMapper : ResponseFieldMapper<UserFragment.PelletSensor> {
  override fun map(responseReader: ResponseReader): UserFragment.PelletSensor =
      UserFragment.PelletSensor.invoke(responseReader)
}
