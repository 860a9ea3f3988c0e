/*
 * Converts a CallToAction to and from the fields of a JSON object through companion functions.
 * parse collects each key's value into locals through selectName and then builds the result, while
 * write emits the five keys in a fixed order. Neither function opens or closes the object, so
 * callers must position the reader or writer inside it.
 */
package app.graphql2

import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.runtime.Adapters.nonNullString
import app.graphql.runtime.Adapters.nullableInt
import app.graphql.runtime.Adapters.nullableString
import app.graphql.runtime.CustomScalarAdapters
import app.graphql.runtime.ResponseAdapter
import app.graphql.schema.CtaType
import app.graphql.util.AdapterUtils.missingField
import app.graphql.util.AdapterUtils.responseNames

abstract class CallToActionAdapter : ResponseAdapter<CallToAction> {
  companion object {
    /**
     * selectName returns the position of a name in this list, and the when branches in parse
     * switch on that position, so adding or moving a name shifts every later branch.
     */
    val FIELD_NAMES: List<String> = responseNames("text", "type", "deeplink", "weblink",
        "page")

    fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,) : CallToAction {
      var text: String? = null
      var type: CtaType? = null
      var deeplink: String? = null
      var weblink: String? = null
      var page: Int? = null
      // A key seen twice keeps its later value, and the loop ends once selectName returns anything
      // outside 0 to 4.
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> text = nonNullString.read(reader, customScalarAdapters)
          1 -> {
            // A JSON null for type fails here instead of mapping to UNKNOWN__.
            val rawValue = reader.nextString()!!
            // Unrecognised raw values map to UNKNOWN__
            type = CtaType.entries.firstOrNull { it.rawValue == rawValue } ?: CtaType.UNKNOWN__
          }
          2 -> deeplink = nullableString.read(reader, customScalarAdapters)
          3 -> weblink = nullableString.read(reader, customScalarAdapters)
          4 -> page = nullableInt.read(reader, customScalarAdapters)
          else -> break
        }
      }
      // text and type are required, so if either never appeared, missingField is called with its
      // name; the other three stay null when absent.
      return CallToAction(
        text = text ?: missingField(reader, "text"),
        type = type ?: missingField(reader, "type"),
        deeplink = deeplink,
        weblink = weblink,
        page = page,
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CallToAction,
    ) {
      writer.name("text")
      nonNullString.write(writer, customScalarAdapters, value.text)
      writer.name("type")
      // Only the enum survives parse, so an unrecognised raw value is written back as UNKNOWN__'s
      // rawValue, not the original string.
      writer.value(value.type.rawValue)
      writer.name("deeplink")
      nullableString.write(writer, customScalarAdapters, value.deeplink)
      writer.name("weblink")
      nullableString.write(writer, customScalarAdapters, value.weblink)
      writer.name("page")
      nullableInt.write(writer, customScalarAdapters, value.page)
    }
  }
}
