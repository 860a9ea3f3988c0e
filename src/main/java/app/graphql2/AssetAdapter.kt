/*
 * Converts an Asset3 to and from a JSON object whose __typename key sits beside the fields that
 * AssetsFragmentFields reads and writes. fromJson scans for __typename first, then rewinds so that
 * the fragment reader sees the whole object.
 */
package app.graphql2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object AssetAdapter : Adapter<Any> {
  val typeNameKeys = listOf("__typename")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    // Any value that is not an Asset3 fails this cast. No object is opened here, so the caller
    // must already be inside one.
    val obj1 = value as Asset3
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, obj1.typename)
    run {
      val composite1 = AssetsFragmentFields.fieldNames
      AssetsFragmentFields.write(writer, customScalarAdapters, obj1.assetsFragment)
    }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    var __typename: String? = null
    while (true) {
      val index = reader.selectName(typeNameKeys)
      when (index) {
        0 -> 
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // Without the rewind, the fragment reader would start past keys it needs.
          reader.rewind()
          run {
            val fragment = AssetsFragmentFields.read(reader, customScalarAdapters)
            // missingField throws when the object had no __typename.
            val typename = __typename ?: missingField(reader, "__typename")
            return Asset3(typename, fragment)
          }
        }
      }
    }
  }
}
