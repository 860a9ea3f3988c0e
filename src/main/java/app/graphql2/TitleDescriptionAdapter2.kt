/*
 * Converts a JSON object holding title and description strings to and from TitleDescriptionValue.
 * Both fields are required: fromJson reads them by RESPONSE_NAMES index and passes any missing one
 * to u_2.W. toJson writes title and then description without opening an object itself.
 */
package app.graphql2

import u5.Adapter
import u5.Adapters
import u5.CustomScalarAdapters
import y5.JsonReader
import y5.JsonWriter
import z4.u_2

object TitleDescriptionAdapter2 : Adapter<TitleDescriptionValue> {
  val RESPONSE_NAMES = listOf("title", "description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TitleDescriptionValue {
    var _title: String? = null
    var _description: String? = null
    while (true) {
      // A second occurrence of either name replaces the value read first.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _description = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return TitleDescriptionValue(
      title = _title ?: u_2.W(reader, "title"),
      description = _description ?: u_2.W(reader, "description")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TitleDescriptionValue,
  ) {
    writer.name("title")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("description")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
