/*
 * Converts an IconData to and from JSON by pairing __typename with the fields handled by
 * ImageAdapter2. It reads the object twice: once for __typename, then again after a rewind for the
 * image fragment.
 */
package app.graphql2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * IconData's fragment fields sit beside __typename in the same JSON object, not in a nested
 * one.
 */
object ContentItemAdapter2 : Adapter<Any> {
  val typeNameKeys = listOf("__typename")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    // Values that are not IconData fail this cast, and the surrounding object must already be
    // open.
    val obj1 = value as IconData
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, obj1.typename)
    run {
      val composite1 = ImageAdapter2.RESPONSE_NAMES
      ImageAdapter2.write(writer, customScalarAdapters, obj1.imageFragment)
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
          // Rewinding returns to the start of the object, so ImageAdapter2 sees every key,
          // including keys listed before __typename.
          reader.rewind()
          run {
            val fragment = ImageAdapter2.fromReader(reader, customScalarAdapters)
            // missingField throws when no __typename was found.
            val typename = __typename ?: missingField(reader, "__typename")
            return IconData(typename, fragment)
          }
        }
      }
    }
  }
}
