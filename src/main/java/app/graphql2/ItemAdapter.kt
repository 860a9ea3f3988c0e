/*
 * Converts a ContentItemTwo to and from JSON, pairing __typename with the call-to-action fields
 * that CallToActionAdapter writes into the same object.
 */
package app.graphql2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ItemAdapter : Adapter<Any> {
  val typeNameKeys = listOf("__typename")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    // Other types fail this cast, and the caller opens and closes the enclosing object.
    val obj1 = value as ContentItemTwo
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, obj1.typename)
    run {
      val composite1 = CallToActionAdapter.FIELD_NAMES
      CallToActionAdapter.write(writer, customScalarAdapters, obj1.callToAction)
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
          // The scan for __typename has already moved through the object, so rewinding lets
          // CallToActionAdapter.parse read it from the start.
          reader.rewind()
          run {
            val item = CallToActionAdapter.parse(reader,  customScalarAdapters)
            // Parsing happens before this check, so a missing __typename throws only after the
            // fragment has been read.
            val typename = __typename ?: missingField(reader, "__typename")
            return ContentItemTwo(typename, item)
          }
        }
      }
    }
  }
}
