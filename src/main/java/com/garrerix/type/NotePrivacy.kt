/*
 * Note visibility values with their wire strings.
 */
package com.garrerix.type

import com.apollographql.apollo.api.EnumValue

enum class NotePrivacy(
  override val rawValue: String
) : EnumValue {
  PRIVATE("private"),
  PUBLIC("public"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matches on rawValue, case-sensitively, so "PUBLIC" returns UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): NotePrivacy = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
