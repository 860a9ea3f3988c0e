/*
 * Converts between a JSON device object and Accessory, with all four fields optional. fromJson
 * stores each matched field by its index in RESPONSE_NAMES and builds Accessory from whatever was
 * found. toJson writes uuid, channel, profile and status in that order and hands the nested
 * profile and status objects to AccessoryAdapter and AccessoryStatusAdapter.
 */
package app.graphql2

import u5.Adapter
import u5.Adapters
import u5.CustomScalarAdapters
import y5.JsonReader
import y5.JsonWriter

internal object DeviceAdapter : Adapter<Accessory> {
  val RESPONSE_NAMES = listOf("uuid", "channel", "profile", "status")

  /**
   * Maps the JSON structure into a data class.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Accessory {
    var _uuid: String? = null
    var _channel: String? = null
    var _profile: AccessoryProfile? = null
    var _status: DeviceStatus? = null
    // No field is required, so a JSON object containing none of these names yields Accessory(null,
    // null, null, null).
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _uuid = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _channel = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _profile = Adapters.nullable(Adapters.obj(AccessoryAdapter,
            false)).fromJson(reader, customScalarAdapters)
        3 -> _status = Adapters.nullable(Adapters.obj(AccessoryStatusAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Accessory(
      uuid = _uuid,
      channel = _channel,
      profile = _profile,
      status = _status
    )
  }

  /**
   * Each of the four names is written unconditionally, and the caller must open the surrounding
   * object before calling this.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Accessory,
  ) {
    writer.name("uuid")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)

    writer.name("channel")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.channel)

    writer.name("profile")
    Adapters.nullable(Adapters.obj(AccessoryAdapter, false)).toJson(writer, customScalarAdapters,
        value.profile)

    writer.name("status")
    Adapters.nullable(Adapters.obj(AccessoryStatusAdapter, true)).toJson(writer,
        customScalarAdapters, value.status)
  }
}
