package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class DigitalGuideCtaType(override val rawValue: String) : EnumValue {
  INTERNAL("INTERNAL"),
  NAVIGATION("NAVIGATION"),
  WEB("WEB"),
  EXIT("EXIT"),
  /**
   * Fallback enum value that is automatically converted to when an unknown enum value is
   * encountered.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Exact rawValue match; an unlisted CTA type becomes UNKNOWN__ rather than throwing as valueOf
     * would.
     */
    fun safeValueOf(rawValue: String): DigitalGuideCtaType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
