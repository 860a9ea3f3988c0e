/*
 * Converts the five string fields of AvatarFragment to and from JSON. Unlike the ResponseAdapter
 * objects here, it exposes fromReader and writeTo for callers to use directly. It makes no field
 * required, so absent keys simply stay null.
 */
package app.graphql2

import u5.Adapters
import u5.CustomScalarAdapters
import y5.JsonReader
import y5.JsonWriter
import z4.AdapterUtils

object EndpointAdapter {
  fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AvatarFragment {
    // All five locals start as null, and scalarStringAdapter fills each one when its key is
    // selected.
    var id: String? = null
    var name: String? = null
    var endpoint: String? = null
    var defaultHost: String? = null
    var url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.scalarStringAdapter.read(reader, customScalarAdapters)
        1 -> name = Adapters.scalarStringAdapter.read(reader, customScalarAdapters)
        2 -> endpoint = Adapters.scalarStringAdapter.read(reader, customScalarAdapters)
        3 -> defaultHost = Adapters.scalarStringAdapter.read(reader, customScalarAdapters)
        4 -> url = Adapters.scalarStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // There are no missingField checks: an object holding only id, for example, yields an
    // AvatarFragment whose other four fields are null.
    return AvatarFragment(
      id = id,
      name = name,
      endpoint = endpoint,
      defaultHost = defaultHost,
      url = url
    )
  }

  fun writeTo(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AvatarFragment
  ) {
    writer.name("id")
    Adapters.scalarStringAdapter.write(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.scalarStringAdapter.write(writer, customScalarAdapters, value.name)
    writer.name("endpoint")
    Adapters.scalarStringAdapter.write(writer, customScalarAdapters, value.endpoint)
    writer.name("defaultHost")
    Adapters.scalarStringAdapter.write(writer, customScalarAdapters, value.defaultHost)
    writer.name("url")
    Adapters.scalarStringAdapter.write(writer, customScalarAdapters, value.url)
  }

  /**
   * Indices 0 to 4 of this list are id, name, endpoint, defaultHost and url, matching the branches
   * in fromReader.
   */
  val RESPONSE_NAMES: List<String> = AdapterUtils.fieldNames("id", "name", "endpoint", "defaultHost", "url")
}
