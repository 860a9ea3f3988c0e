package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

/**
 * HOB, PIZZA_OVEN and PROBE also appear in DeviceAccessoryType, but they are distinct types;
 * compare raw strings, not constants, across the two enums.
 */
enum class DeviceErrorSourceFamily(override val rawValue: String) : EnumValue {
  AMBIENT("AMBIENT"),
  AUGER("AUGER"),
  BATTERY("BATTERY"),
  DEVICE_INTERNAL("DEVICE_INTERNAL"),
  FLAME_SENSOR("FLAME_SENSOR"),
  GREASE_SENSOR("GREASE_SENSOR"),
  GRILL_LID("GRILL_LID"),
  HOB("HOB"),
  HOPPER("HOPPER"),
  IGNITOR("IGNITOR"),
  INTERNAL_FAN("INTERNAL_FAN"),
  PELLET_SENSOR("PELLET_SENSOR"),
  PIZZA_OVEN("PIZZA_OVEN"),
  PROBE("PROBE"),
  /**
   * Fallback enum value that is automatically converted to when an unknown enum value is
   * encountered.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): DeviceErrorSourceFamily = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
