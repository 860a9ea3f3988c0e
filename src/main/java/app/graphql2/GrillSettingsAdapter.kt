/*
 * Maps a JSON object with eight optional fields to CookCycleInfo and back. read gathers the values
 * of the keys in FIELD_NAMES in whatever order they arrive and then builds the result, while write
 * emits all eight keys in list order. No field is required, so parsing never calls missingField.
 */
package app.graphql2

import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.runtime.Adapters.adapterOf
import app.graphql.runtime.Adapters.nullable
import app.graphql.runtime.Adapters.nullableBoolean
import app.graphql.runtime.Adapters.nullableInt
import app.graphql.runtime.Adapters.nullableString
import app.graphql.runtime.CustomScalarAdapters
import app.graphql.runtime.ResponseAdapter
import app.graphql.util.AdapterUtils.responseNames

object GrillSettingsAdapter : ResponseAdapter<CookCycleInfo> {
  /**
   * grillTemp and grillTemperature are both kept, and so are probeTarget and
   * probeTargetTemperature; in each pair the first is a plain Int and the second a nested object
   * read by its own adapter.
   */
  val FIELD_NAMES: List<String> = responseNames("grillTemp", "probeTarget", "cookingMethod", "cookingLength", "superSmoke", "keepWarm", "grillTemperature", "probeTargetTemperature")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : CookCycleInfo {
    var grillTemp: Int? = null
    var probeTarget: Int? = null
    var cookingMethod: String? = null
    var cookingLength: Int? = null
    var superSmoke: Boolean? = null
    var keepWarm: Boolean? = null
    var grillTemperature: Temperature? = null
    var probeTargetTemperature: TemperatureRange? = null
    // Example: {"grillTemp": 225, "keepWarm": true} sets those two locals and leaves the other six
    // null. A repeated key keeps its last value, and a selectName result outside 0 to 7 ends the
    // loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> grillTemp = nullableInt.read(reader, customScalarAdapters)
        1 -> probeTarget = nullableInt.read(reader, customScalarAdapters)
        2 -> cookingMethod = nullableString.read(reader, customScalarAdapters)
        3 -> cookingLength = nullableInt.read(reader, customScalarAdapters)
        4 -> superSmoke = nullableBoolean.read(reader, customScalarAdapters)
        5 -> keepWarm = nullableBoolean.read(reader, customScalarAdapters)
        6 -> grillTemperature = nullable(adapterOf(TemperatureAdapter, false)).read(reader, customScalarAdapters)
        7 -> probeTargetTemperature = nullable(adapterOf(TemperatureRangeAdapter, false)).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // With no required field, even an empty object yields a CookCycleInfo with every property
    // null.
    return CookCycleInfo(
      grillTemp = grillTemp,
      probeTarget = probeTarget,
      cookingMethod = cookingMethod,
      cookingLength = cookingLength,
      superSmoke = superSmoke,
      keepWarm = keepWarm,
      grillTemperature = grillTemperature,
      probeTargetTemperature = probeTargetTemperature,
    )
  }

  /**
   * Uses the same adapter per key as read, so a change to a field's adapter on one side must be
   * made on the other.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: CookCycleInfo) {
    writer.name("grillTemp")
    nullableInt.write(writer, customScalarAdapters, value.grillTemp)
    writer.name("probeTarget")
    nullableInt.write(writer, customScalarAdapters, value.probeTarget)
    writer.name("cookingMethod")
    nullableString.write(writer, customScalarAdapters, value.cookingMethod)
    writer.name("cookingLength")
    nullableInt.write(writer, customScalarAdapters, value.cookingLength)
    writer.name("superSmoke")
    nullableBoolean.write(writer, customScalarAdapters, value.superSmoke)
    writer.name("keepWarm")
    nullableBoolean.write(writer, customScalarAdapters, value.keepWarm)
    writer.name("grillTemperature")
    nullable(adapterOf(TemperatureAdapter, false)).write(writer, customScalarAdapters,
        value.grillTemperature)
    writer.name("probeTargetTemperature")
    nullable(adapterOf(TemperatureRangeAdapter, false)).write(writer, customScalarAdapters,
        value.probeTargetTemperature)
  }
}
