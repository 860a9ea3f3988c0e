/*
 * Reads and writes Hit, an object whose single required field, contentId, is read and written as a
 * string.
 */
package app.graphql2

import u5.Adapters
import u5.CustomScalarAdapters
import u5.ResponseAdapter
import y5.JsonReader
import y5.JsonWriter
import z4.AdapterUtils

object ContentIdAdapter : ResponseAdapter<Hit> {
  val RESPONSE_NAMES: List<String> = AdapterUtils.fieldNames("contentId")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Hit {
    var contentId: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> contentId = Adapters.stringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the object held no contentId key, it is passed to missingField before any Hit is built.
    if (contentId == null) AdapterUtils.missingField(reader, "contentId")
    return Hit(
      contentId = contentId
    )
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Hit) {
    writer.name("contentId")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.contentId)
  }
}
