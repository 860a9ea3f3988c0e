/*
 * Converts an ErrorStats to and from a flat JSON object of nine nullable integer counters keyed by
 * alert name. Both directions follow the order of alertNames, and neither one touches __typename.
 */
package app.graphql2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ErrorFlagsAdapter : Adapter<Any> {
  /**
   * Index i in this list matches when branch i in fromJson, so the list order and the branch order
   * must change together.
   */
  val alertNames = listOf(
      "augerDisconnected",
      "augerOvercurrent",
      "badThermocouple",
      "fanDisconnected",
      "ignitionFailed",
      "ignitorDisconnected",
      "lowAmbientTemperature",
      "lowTemperature",
      "overheat"
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    // Any other type fails this cast. All nine keys are written, with JSON null for a null
    // counter, inside an object the caller has opened.
    val obj1 = value as ErrorStats
    writer.name("augerDisconnected")
    NullableIntAdapter.toJson(writer, customScalarAdapters, obj1.augerDisconnected)
    writer.name("augerOvercurrent")
    NullableIntAdapter.toJson(writer, customScalarAdapters, obj1.augerOvercurrent)
    writer.name("badThermocouple")
    NullableIntAdapter.toJson(writer, customScalarAdapters, obj1.badThermocouple)
    writer.name("fanDisconnected")
    NullableIntAdapter.toJson(writer, customScalarAdapters, obj1.fanDisconnected)
    writer.name("ignitionFailed")
    NullableIntAdapter.toJson(writer, customScalarAdapters, obj1.ignitionFailed)
    writer.name("ignitorDisconnected")
    NullableIntAdapter.toJson(writer, customScalarAdapters, obj1.ignitorDisconnected)
    writer.name("lowAmbientTemperature")
    NullableIntAdapter.toJson(writer, customScalarAdapters, obj1.lowAmbientTemperature)
    writer.name("lowTemperature")
    NullableIntAdapter.toJson(writer, customScalarAdapters, obj1.lowTemperature)
    writer.name("overheat")
    NullableIntAdapter.toJson(writer, customScalarAdapters, obj1.overheat)
  }

  /**
   * Reads counters until no listed key remains, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    // Counters start null, so keys absent from the JSON stay null in the result.
    var augerDisconnected: Int? = null
    var augerOvercurrent: Int? = null
    var badThermocouple: Int? = null
    var fanDisconnected: Int? = null
    var ignitionFailed: Int? = null
    var ignitorDisconnected: Int? = null
    var lowAmbientTemperature: Int? = null
    var lowTemperature: Int? = null
    var overheat: Int? = null
    while (true) {
      // When no listed key remains, the else branch returns. For example, {"overheat": 2} sets
      // index 8, then the next call falls to else and yields an ErrorStats with overheat 2 and the
      // other eight counters null.
      val index = reader.selectName(alertNames)
      when (index) {
        0 -> 
        augerDisconnected = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> 
        augerOvercurrent = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> 
        badThermocouple = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> 
        fanDisconnected = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> 
        ignitionFailed = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> 
        ignitorDisconnected = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        6 -> 
        lowAmbientTemperature = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        7 -> 
        lowTemperature = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        8 -> 
        overheat = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> 
        return ErrorStats(
            augerDisconnected, augerOvercurrent, badThermocouple, fanDisconnected, ignitionFailed,
            ignitorDisconnected, lowAmbientTemperature, lowTemperature, overheat
        )
      }
    }
  }
}
