/*
 * Names the operating states a device can report as a GraphQL enum whose rawValue strings match
 * the constant names; safeValueOf turns an incoming string back into a constant.
 */
package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class DeviceSystemStatus(override val rawValue: String) : EnumValue {
  UNSPECIFIED("UNSPECIFIED"),
  FIRSTTIME("FIRSTTIME"),
  SLEEP("SLEEP"),
  IDLE("IDLE"),
  IGNITE("IGNITE"),
  PREHEATING("PREHEATING"),
  MANUAL_COOK("MANUAL_COOK"),
  CUSTOM_COOK("CUSTOM_COOK"),
  COOLDOWN("COOLDOWN"),
  SHUTDOWN("SHUTDOWN"),
  ERROR("ERROR"),
  PRIME_AUGER("PRIME_AUGER"),
  UNJAM_AUGER("UNJAM_AUGER"),
  RESTART("RESTART"),
  FACTORY_RESET("FACTORY_RESET"),
  SEASONING("SEASONING"),
  RESUME_COOKING("RESUME_COOKING"),
  SELF_TEST("SELF_TEST"),
  /**
   * Fallback enum value that is automatically converted to when an unknown enum value is
   * encountered.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * An unrecognized or differently cased string, such as "idle", maps to UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): DeviceSystemStatus = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
