/*
 * Builds a Meta3 from JSON by reading __typename, rewinding, then letting DeliveryLinkAdapter read
 * the fragment from the start of the object. toJson writes __typename and then the fragment.
 */
package app.graphql2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * A Meta3 is __typename plus DeliveryLinkAdapter's fields, all written into and read from the same
 * JSON object.
 */
object PromoAdapter : Adapter<Any> {
  val typeNameKeys = listOf("__typename")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    // Other types fail this cast, and the enclosing object must be opened by the caller.
    val obj1 = value as Meta3
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, obj1.typename)
    run {
      val composite1 = DeliveryLinkAdapter.fieldNames
      DeliveryLinkAdapter.write(writer, customScalarAdapters, obj1.metaFragment)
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
          // Without this rewind, DeliveryLinkAdapter would start after the keys that the
          // __typename scan passed.
          reader.rewind()
          run {
            val fragment = DeliveryLinkAdapter.read(reader, customScalarAdapters)
            // missingField throws when the object had no __typename, after the fragment has
            // already been read.
            val typename = __typename ?: missingField(reader, "__typename")
            return Meta3(typename, fragment)
          }
        }
      }
    }
  }
}
