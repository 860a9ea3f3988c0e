/*
 * Lists the vertical list text colors by their raw GraphQL strings.
 */
package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class VerticalListTextColor(
  override val rawValue: String
) : EnumValue {
  BLACK("BLACK"),
  WHITE("WHITE"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Any unmatched string, including a different case, returns UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): VerticalListTextColor = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
