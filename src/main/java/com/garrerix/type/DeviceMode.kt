package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class DeviceMode(override val rawValue: String) : EnumValue {
  /**
   * UNSPECIFIED is a listed raw value and stays distinct from UNKNOWN__, which covers any unlisted
   * string.
   */
  UNSPECIFIED("UNSPECIFIED"),
  NORMAL("NORMAL"),
  SMOKE("SMOKE"),
  KEEP_WARM("KEEP_WARM"),
  GRILL("GRILL"),
  COLD_SMOKE("COLD_SMOKE"),
  OPEN_LOOP("OPEN_LOOP"),
  PIZZA_OVEN("PIZZA_OVEN"),
  /**
   * Fallback enum value that is automatically converted to when an unknown enum value is
   * encountered.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): DeviceMode = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
