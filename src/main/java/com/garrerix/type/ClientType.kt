/*
 * Client kinds with lowercase raw values; safeValueOf matches case-sensitively, so "Mobile" or any
 * unlisted string gives UNKNOWN__.
 */
package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class ClientType(
  override val rawValue: String
) : EnumValue {
  MOBILE("mobile"),
  WEB("web"),
  /**
   * Fallback constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ClientType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
