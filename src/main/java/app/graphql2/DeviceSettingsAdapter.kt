/*
 * Converts DeviceSettings to and from a JSON object with eight optional keys: nested feature,
 * firmware and wifi objects, two enum-like values, two temperature limits and a speaker flag.
 * toJson writes every key in FIELD_NAMES order and passes nulls through nullable adapters.
 * fromJson keeps a local for each key and builds the settings once the loop ends. Nested objects
 * are handled by their own adapters through obj(false).nullable().
 */
package app.graphql2

import app.graphql.adapter.ModelAdapter
import app.graphql.schema.Language
import app.graphql.schema.Season
import u5.Adapter
import u5.CustomScalarAdapters
import u5.NullableBooleanAdapter
import u5.NullableIntAdapter
import u5.nullable
import u5.obj
import y5.JsonReader
import y5.JsonWriter

object DeviceSettingsAdapter : Adapter<DeviceSettings> {
   /**
    * Each entry's position is the branch number in fromJson. toJson writes the same spellings, so
    * its output can be read back here.
    */
   val FIELD_NAMES = listOf(
      "features",
      "language",
      "maximumSetTemperature",
      "minimumSetTempurature",
      "speakerEnabled",
      "units",
      "versions",
      "wifi",
   )

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeviceSettings) {
      writer.name("features")
      GrillFeaturesAdapter.obj(false).nullable().toJson(writer,customScalarAdapters,value.features)
      writer.name("language")
      (ModelAdapter.mealTypeAdapter as u5.a_2<app.graphql.schema.Language>).nullable().toJson(writer,customScalarAdapters,value.language)
      writer.name("maximumSetTemperature")
      NullableIntAdapter.toJson(writer,customScalarAdapters,value.maximumSetTemperature)
      writer.name("minimumSetTempurature")
      NullableIntAdapter.toJson(writer,customScalarAdapters,value.minimumSetTempurature)
      writer.name("speakerEnabled")
      NullableBooleanAdapter.toJson(writer,customScalarAdapters,value.speakerEnabled)
      writer.name("units")
      (ModelAdapter.seasonAdapter as u5.a_2<app.graphql.schema.Season>).nullable().toJson(writer,customScalarAdapters,value.units)
      writer.name("versions")
      FirmwareInfoAdapter.obj(false).nullable().toJson(writer,customScalarAdapters,value.versions)
      writer.name("wifi")
      WifiNetworkAdapter.obj(false).nullable().toJson(writer,customScalarAdapters,value.wifi)
   }

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceSettings {
      var  features: Features? = null
      var  language: Language? = null
      var  maximumSetTemperature: Int? = null
      // The local is named minimumSetTemperature, but it is passed to the constructor parameter
      // minimumSetTempurature at the return.
      var  minimumSetTemperature: Int? = null
      var  speakerEnabled: Boolean? = null
      var  units: Season? = null
      var  versions: VersionInfo? = null
      var wifi: WifiInfo2? = null
      while (true) {
         // The indexes 0 to 7 follow FIELD_NAMES. For example, the key "units" is at position 5
         // and is read through the season adapter.
         when (reader.selectName(FIELD_NAMES)) {
            0 -> features = GrillFeaturesAdapter.obj(false).nullable().fromJson(reader,customScalarAdapters)
            1 -> language = (ModelAdapter.mealTypeAdapter as u5.a_2<app.graphql.schema.Language>).nullable().fromJson(reader,customScalarAdapters)
            2 -> maximumSetTemperature = NullableIntAdapter.fromJson(reader,customScalarAdapters)
            3 -> minimumSetTemperature = NullableIntAdapter.fromJson(reader,customScalarAdapters)
            4 -> speakerEnabled = NullableBooleanAdapter.fromJson(reader,customScalarAdapters)
            5 -> units = (ModelAdapter.seasonAdapter as u5.a_2<app.graphql.schema.Season>).nullable().fromJson(reader,customScalarAdapters)
            6 -> versions = FirmwareInfoAdapter.obj(false).nullable().fromJson(reader,customScalarAdapters)
            7 -> wifi = WifiNetworkAdapter.obj(false).nullable().fromJson(reader,customScalarAdapters)
            else -> break
         }
      }
      // No field is required. Keys that never appear leave their local null, so an empty object
      // gives settings with all eight fields null.
      return DeviceSettings(
         features = features,
         language = language,
         maximumSetTemperature = maximumSetTemperature,
         minimumSetTempurature = minimumSetTemperature,
         speakerEnabled = speakerEnabled,
         units = units,
         versions = versions,
         wifi = wifi
      )
   }
}
