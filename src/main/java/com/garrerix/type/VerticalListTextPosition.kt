/*
 * Lists the vertical list text positions by their raw GraphQL strings.
 */
package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class VerticalListTextPosition(
  override val rawValue: String
) : EnumValue {
  TOP_LEFT("TOP_LEFT"),
  TOP_MIDDLE("TOP_MIDDLE"),
  MIDDLE_LEFT("MIDDLE_LEFT"),
  MIDDLE_MIDDLE("MIDDLE_MIDDLE"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans every constant for an exact rawValue match; any other string, such as "BOTTOM_LEFT",
     * returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): VerticalListTextPosition = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
