package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class DeviceTemperatureUnit(override val rawValue: String) : EnumValue {
  CELSIUS("CELSIUS"),
  /**
   * The raw string must match incoming data exactly; changing its spelling makes that input parse
   * as UNKNOWN__.
   */
  FARENHEIT("FARENHEIT"),
  /**
   * Fallback enum value that is automatically converted to when an unknown enum value is
   * encountered.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): DeviceTemperatureUnit = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
