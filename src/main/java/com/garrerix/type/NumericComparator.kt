/*
 * Parses comparator strings with safeValueOf: "lte" gives LTE, and any other string gives
 * UNKNOWN__.
 */
package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class NumericComparator(
  override val rawValue: String
) : EnumValue {
  LTE("lte"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): NumericComparator = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
