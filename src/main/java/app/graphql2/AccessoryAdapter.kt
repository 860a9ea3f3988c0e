/*
 * Converts an AccessoryProfile to and from a JSON object with two optional keys, an accessory type
 * and a firmware version string. toJson always writes both names and passes nulls through nullable
 * adapters. fromJson fills in whichever keys it meets and leaves absent ones null, so an empty
 * object gives a profile with both fields null.
 */
package app.graphql2

import app.graphql.adapter.ModelAdapter
import app.graphql.schema.AccessoryType
import u5.Adapter
import u5.CustomScalarAdapters
import u5.NullableStringAdapter
import u5.nullable
import y5.JsonReader
import y5.JsonWriter

object AccessoryAdapter : Adapter<AccessoryProfile> {
   val FIELD_NAMES = listOf(
      "accessoryType",
      "firmwareVersion",
   )

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AccessoryProfile) {
      writer.name("accessoryType")
      (ModelAdapter.notificationTypeAdapter as u5.a_2<app.graphql.schema.AccessoryType>).nullable().toJson(writer, customScalarAdapters, value.accessoryType)
      writer.name("firmwareVersion")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firmwareVersion)
   }

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessoryProfile {
      var  accessoryType: AccessoryType? = null
      var  firmwareVersion: String? = null
      while (true) {
         // selectName returns the key's position in FIELD_NAMES, so 0 means accessoryType and 1
         // means firmwareVersion. Reordering the list would change which branch reads which key.
         when (reader.selectName(FIELD_NAMES)) {
            0 -> accessoryType = (ModelAdapter.notificationTypeAdapter as u5.a_2<app.graphql.schema.AccessoryType>).nullable().fromJson(reader, customScalarAdapters)
            1 -> firmwareVersion = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return AccessoryProfile(
         accessoryType = accessoryType,
         firmwareVersion = firmwareVersion
      )
   }
}
