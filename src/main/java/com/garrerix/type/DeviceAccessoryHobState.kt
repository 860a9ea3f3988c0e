/*
 * Hob accessory states, each raw value equal to its constant name; safeValueOf does a linear,
 * case-sensitive search and returns UNKNOWN__ rather than throwing when given an unlisted state.
 */
package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class DeviceAccessoryHobState(
  override val rawValue: String
) : EnumValue {
  UNSPECIFIED("UNSPECIFIED"),
  STANDBY("STANDBY"),
  INPUT("INPUT"),
  HEATING("HEATING"),
  READY("READY"),
  ERROR("ERROR"),
  COOLDOWN("COOLDOWN"),
  /**
   * Fallback constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): DeviceAccessoryHobState = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
