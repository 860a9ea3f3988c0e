package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class DeviceLanguage(override val rawValue: String) : EnumValue {
  EN("EN"),
  ES("ES"),
  FR_CA("FR_CA"),
  FR("FR"),
  DE("DE"),
  /**
   * Fallback enum value that is automatically converted to when an unknown enum value is
   * encountered.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The match is literal and case-sensitive: "fr_ca" or "FR-CA" both fall back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DeviceLanguage = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
