/*
 * Hob accessory error values whose raw values equal the constant names; safeValueOf scans for an
 * exact match and returns UNKNOWN__ for any unlisted string, such as "overheat".
 */
package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class DeviceAccessoryHobErrorType(
  override val rawValue: String
) : EnumValue {
  UNSPECIFIED("UNSPECIFIED"),
  NONE("NONE"),
  OVERHEAT("OVERHEAT"),
  /**
   * Fallback constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): DeviceAccessoryHobErrorType =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
