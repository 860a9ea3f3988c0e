/*
 * Maps a JSON object with seventeen fields to LatestTelemetry and back. read loops over the
 * object's keys, matches each through selectName to its slot in FIELD_NAMES, and decodes it with a
 * scalar, enum or nested-object adapter. After the loop it builds LatestTelemetry, where inCustom
 * is the only required field. write emits the same keys in FIELD_NAMES order, using the same
 * adapter per key as read, so the two methods must be changed together. Neither method begins or
 * ends the object itself.
 */
package app.graphql2

import app.graphql.adapter.ModelAdapter
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.runtime.Adapters.adapterOf
import app.graphql.runtime.Adapters.anyValue
import app.graphql.runtime.Adapters.list
import app.graphql.runtime.Adapters.nonNullBoolean
import app.graphql.runtime.Adapters.nullable
import app.graphql.runtime.Adapters.nullableBoolean
import app.graphql.runtime.Adapters.nullableInt
import app.graphql.runtime.Adapters.nullableString
import app.graphql.runtime.CustomScalarAdapters
import app.graphql.runtime.ResponseAdapter
import app.graphql.schema.CookMode
import app.graphql.schema.Language2
import app.graphql.schema.Season
import app.graphql.util.AdapterUtils.missingField
import app.graphql.util.AdapterUtils.responseNames

object DeviceStateAdapter : ResponseAdapter<LatestTelemetry> {
  /**
   * Each name's position is the index that the when in read switches on, so inserting a name here
   * shifts every later branch.
   */
  val FIELD_NAMES: List<String> = responseNames("accessories", "cookId", "currentCycle", "currentStep", "errors", "goalTemperature", "greaseTemperature", "inCustom", "mode", "pelletSensor", "realTimeEnabled", "sampledTemperature", "seasoned", "systemStatus", "time", "timers", "units")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : LatestTelemetry {
    var accessories: List<Accessory?>? = null
    var cookId: String? = null
    var currentCycle: Int? = null
    var currentStep: Int? = null
    var errors: List<ApiError?>? = null
    var goalTemperature: Int? = null
    var greaseTemperature: Int? = null
    var inCustom: Boolean? = null
    var mode: CookMode? = null
    var pelletSensor: PelletSensor? = null
    var realTimeEnabled: Boolean? = null
    var sampledTemperature: Int? = null
    var seasoned: Boolean? = null
    var systemStatus: Language2? = null
    var time: Any? = null
    var timers: List<TimerData?>? = null
    var units: Season? = null
    // Keys may arrive in any order; a repeated key overwrites its earlier value, and a selectName
    // result outside 0 to 16 ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // accessories, errors and timers share one shape: the list may be null, each element may
        // be null, and each element is decoded as an object by its own adapter.
        0 -> accessories = nullable(list(nullable(adapterOf(app.graphql2.DeviceAdapter, false)))).read(reader, customScalarAdapters)
        1 -> cookId = nullableString.read(reader, customScalarAdapters)
        2 -> currentCycle = nullableInt.read(reader, customScalarAdapters)
        3 -> currentStep = nullableInt.read(reader, customScalarAdapters)
        4 -> errors = nullable(list(nullable(adapterOf(app.graphql2.ErrorAdapter, false)))).read(reader, customScalarAdapters)
        5 -> goalTemperature = nullableInt.read(reader, customScalarAdapters)
        6 -> greaseTemperature = nullableInt.read(reader, customScalarAdapters)
        // inCustom is the only field read with a non-null adapter, so it is the one value that
        // must be present and non-null.
        7 -> inCustom = nonNullBoolean.read(reader, customScalarAdapters)
        // mode, systemStatus and units are decoded by shared adapters held on ModelAdapter, each
        // cast to u5.a_2 of its enum type and wrapped in nullable.
        8 -> mode = nullable(ModelAdapter.cuisineAdapter as u5.a_2<app.graphql.schema.CookMode>).read(reader, customScalarAdapters)
        9 -> pelletSensor = nullable(adapterOf(app.graphql2.ConnectionStatusAdapter, false)).read(reader, customScalarAdapters)
        10 -> realTimeEnabled = nullableBoolean.read(reader, customScalarAdapters)
        11 -> sampledTemperature = nullableInt.read(reader, customScalarAdapters)
        12 -> seasoned = nullableBoolean.read(reader, customScalarAdapters)
        13 -> systemStatus = nullable(ModelAdapter.languageAdapter as u5.a_2<app.graphql.schema.Language2>).read(reader, customScalarAdapters)
        // time accepts any JSON value and keeps it untyped as Any?, so code that uses it must
        // check its runtime type.
        14 -> time = anyValue.read(reader, customScalarAdapters)
        15 -> timers = nullable(list(nullable(adapterOf(app.graphql2.TimerAdapter, false)))).read(reader, customScalarAdapters)
        16 -> units = nullable(ModelAdapter.seasonAdapter as u5.a_2<app.graphql.schema.Season>).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field except inCustom is passed through as read, so a key absent from the JSON becomes
    // null, while a missing inCustom goes to missingField.
    return LatestTelemetry(
      accessories = accessories,
      cookId = cookId,
      currentCycle = currentCycle,
      currentStep = currentStep,
      errors = errors,
      goalTemperature = goalTemperature,
      greaseTemperature = greaseTemperature,
      inCustom = inCustom ?: missingField(reader, "inCustom"),
      mode = mode,
      pelletSensor = pelletSensor,
      realTimeEnabled = realTimeEnabled,
      sampledTemperature = sampledTemperature,
      seasoned = seasoned,
      systemStatus = systemStatus,
      time = time,
      timers = timers,
      units = units,
    )
  }

  /**
   * Writes every key on each call, whether or not its value is null, in FIELD_NAMES order; the
   * adapter for each key has to stay matched to the one read uses.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: LatestTelemetry) {
    writer.name("accessories")
    nullable(list(nullable(adapterOf(app.graphql2.DeviceAdapter, false)))).write(writer, customScalarAdapters, value.accessories)
    writer.name("cookId")
    nullableString.write(writer, customScalarAdapters, value.cookId)
    writer.name("currentCycle")
    nullableInt.write(writer, customScalarAdapters, value.currentCycle)
    writer.name("currentStep")
    nullableInt.write(writer, customScalarAdapters, value.currentStep)
    writer.name("errors")
    nullable(list(nullable(adapterOf(app.graphql2.ErrorAdapter, false)))).write(writer, customScalarAdapters, value.errors
        )
    writer.name("goalTemperature")
    nullableInt.write(writer, customScalarAdapters, value.goalTemperature)
    writer.name("greaseTemperature")
    nullableInt.write(writer, customScalarAdapters, value.greaseTemperature)
    writer.name("inCustom")
    nonNullBoolean.write(writer, customScalarAdapters, value.inCustom)
    writer.name("mode")
    nullable(ModelAdapter.cuisineAdapter as u5.a_2<app.graphql.schema.CookMode>).write(writer, customScalarAdapters, value.mode)
    writer.name("pelletSensor")
    nullable(adapterOf(app.graphql2.ConnectionStatusAdapter, false)).write(writer, customScalarAdapters, value.pelletSensor)
    writer.name("realTimeEnabled")
    nullableBoolean.write(writer, customScalarAdapters, value.realTimeEnabled)
    writer.name("sampledTemperature")
    nullableInt.write(writer, customScalarAdapters, value.sampledTemperature)
    writer.name("seasoned")
    nullableBoolean.write(writer, customScalarAdapters, value.seasoned)
    writer.name("systemStatus")
    nullable(ModelAdapter.languageAdapter as u5.a_2<app.graphql.schema.Language2>).write(writer, customScalarAdapters, value.systemStatus)
    writer.name("time")
    // Writes back whatever runtime value time holds and leaves it to anyValue to encode.
    anyValue.write(writer, customScalarAdapters, value.time)
    writer.name("timers")
    nullable(list(nullable(adapterOf(app.graphql2.TimerAdapter, false)))).write(writer, customScalarAdapters, value.timers
        )
    writer.name("units")
    nullable(ModelAdapter.seasonAdapter as u5.a_2<app.graphql.schema.Season>).write(writer, customScalarAdapters, value.units)
  }
}
