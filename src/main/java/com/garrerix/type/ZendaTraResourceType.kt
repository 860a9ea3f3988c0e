package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class ZendaTraResourceType(override val rawValue: String) : EnumValue {
  /**
   * Raw values are title-case, unlike constant names: "External" matches, while "EXTERNAL" falls
   * back to UNKNOWN__.
   */
  EXTERNAL("External"),
  ARTICLE("Article"),
  GUIDE("Guide"),
  VIDEO("Video"),
  /**
   * Fallback enum value that is automatically converted to when an unknown enum value is
   * encountered.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ZendaTraResourceType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
