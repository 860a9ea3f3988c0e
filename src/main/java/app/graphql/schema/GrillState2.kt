package app.graphql.schema

import u5.EnumType

/** State of a hob accessory as the device API reports it. */
enum class GrillState2(val rawValue: String) {
  GRILL_STATE_OFF("GRILL_STATE_OFF"),
  GRILL_STATE_COOLING("GRILL_STATE_COOLING"),
  GRILL_STATE_UNKNOWN("GRILL_STATE_UNKNOWN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DeviceAccessoryHobState", entries.map { it.rawValue })

    fun safeValueOf(rawValue: String): GrillState2 = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
