package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class DeviceAccessoryType(override val rawValue: String) : EnumValue {
  BLUETOOTH_PROBE("BLUETOOTH_PROBE"),
  HOB("HOB"),
  PIZZA_OVEN("PIZZA_OVEN"),
  PROBE("PROBE"),
  /**
   * Fallback enum value that is automatically converted to when an unknown enum value is
   * encountered.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Exact, case-sensitive match on rawValue; any unlisted string, including lowercase forms,
     * yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DeviceAccessoryType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
