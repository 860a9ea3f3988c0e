/*
 * Lists the error and notice codes a device can report as a GraphQL enum, with each constant
 * carrying its exact wire string as rawValue. Incoming strings are mapped back through
 * safeValueOf, which falls back to UNKNOWN__ instead of throwing.
 */
package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class DeviceErrorType(override val rawValue: String) : EnumValue {
  UNSPECIFIED("UNSPECIFIED"),
  HIGH_TEMP("HIGH_TEMP"),
  LOW_TEMP("LOW_TEMP"),
  DISCONNECT("DISCONNECT"),
  SENSOR_FAIL("SENSOR_FAIL"),
  IGNITE_FAIL("IGNITE_FAIL"),
  PROBE_REQUIRED("PROBE_REQUIRED"),
  OVERCURRENT("OVERCURRENT"),
  SELF_TEST_FAIL("SELF_TEST_FAIL"),
  FLAME_OUT("FLAME_OUT"),
  SLOW_IGNITION("SLOW_IGNITION"),
  TIMEOUT("TIMEOUT"),
  OPEN("OPEN"),
  CLOSED("CLOSED"),
  NOT_FOUND("NOT_FOUND"),
  MISMATCH("MISMATCH"),
  MULTIPLE_PROBES("MULTIPLE_PROBES"),
  TIMER_COMPLETE("TIMER_COMPLETE"),
  TEMPERATURE_REACHED("TEMPERATURE_REACHED"),
  CUSTOM_COOK_NEEDS_PROBE("CUSTOM_COOK_NEEDS_PROBE"),
  PREHEAT_FINISHED("PREHEAT_FINISHED"),
  SHUTDOWN_STARTED("SHUTDOWN_STARTED"),
  SHUTDOWN_FINISH("SHUTDOWN_FINISH"),
  NEED_TO_CLEAN_GRILL("NEED_TO_CLEAN_GRILL"),
  NEED_TO_CLEAN_GREASE_TRAP("NEED_TO_CLEAN_GREASE_TRAP"),
  NEED_CALIBRATION("NEED_CALIBRATION"),
  LEVEL_REQUIRES_ACTION_SOON("LEVEL_REQUIRES_ACTION_SOON"),
  LEVEL_REQUIRES_IMMEDIATE_ACTION("LEVEL_REQUIRES_IMMEDIATE_ACTION"),
  /**
   * Fallback enum value that is automatically converted to when an unknown enum value is
   * encountered.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans every constant in declaration order and compares rawValue with exact, case-sensitive
     * equality, so "high_temp" yields UNKNOWN__ rather than HIGH_TEMP; values() also builds a
     * fresh array on each call.
     */
    fun safeValueOf(rawValue: String): DeviceErrorType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
