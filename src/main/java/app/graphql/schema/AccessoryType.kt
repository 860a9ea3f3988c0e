package app.graphql.schema

import u5.EnumType

/** Model of a device accessory as the device API reports it. */
enum class AccessoryType(val rawValue: String) {
  HOB_GENERATION_1("HOB_GENERATION_1"),
  BT_THERMOMETER_D_10X("BT_THERMOMETER_D_10X"),
  THERMOMETER_800_SERIES("THERMOMETER_800_SERIES"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DeviceAccessoryType", entries.map { it.rawValue })

    fun safeValueOf(rawValue: String): AccessoryType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
