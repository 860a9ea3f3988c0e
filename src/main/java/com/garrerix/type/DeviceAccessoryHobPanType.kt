/*
 * Pan types for a hob accessory, each raw value equal to its constant name; safeValueOf returns
 * the exact, case-sensitive match, so an unlisted value like "CAST_IRON" falls back to UNKNOWN__.
 */
package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class DeviceAccessoryHobPanType(
  override val rawValue: String
) : EnumValue {
  UNSPECIFIED("UNSPECIFIED"),
  NONE("NONE"),
  SMALL_ARTICLE("SMALL_ARTICLE"),
  GOOD_PAN("GOOD_PAN"),
  POOR_MATERIAL("POOR_MATERIAL"),
  ALUMINUM("ALUMINUM"),
  /**
   * Fallback constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): DeviceAccessoryHobPanType = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
