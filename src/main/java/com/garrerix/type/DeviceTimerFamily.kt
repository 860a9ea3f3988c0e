package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class DeviceTimerFamily(override val rawValue: String) : EnumValue {
  UNSPECIFIED("UNSPECIFIED"),
  COOK("COOK"),
  SYSTEM("SYSTEM"),
  /**
   * Fallback enum value that is automatically converted to when an unknown enum value is
   * encountered.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Only COOK, SYSTEM, UNSPECIFIED or the literal UNKNOWN__ match; anything else also yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DeviceTimerFamily = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
