/*
 * Converts JSON to Part2. It reads __typename, then rewinds so ToolResponseParser parses the same
 * object as the part fragment. Writing does not hand back to a fragment writer: it emits
 * __typename and then the fragment's _meta, identifier, toolName and image keys itself, all flat
 * in one object.
 */
package app.graphql2

import u5.Adapters
import u5.CustomScalarAdapters
import u5.ResponseAdapter
import y5.JsonReader
import y5.JsonWriter
import z4.AdapterUtils

object ToolAdapter : ResponseAdapter<Part2> {
  val RESPONSE_NAMES: List<String> = AdapterUtils.fieldNames("__typename")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Part2 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.stringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // the fragment reads the same object again from its start
    reader.rewind()
    val toolResponseParser = ToolResponseParser.fromJson(reader, customScalarAdapters)
    // The check comes after ToolResponseParser has read the object, so the fragment parse runs
    // even when __typename is absent.
    if (typename == null) AdapterUtils.missingField(reader, "__typename")
    return Part2(
      __typename = typename,
      digitalAssemblyGuidePartFragment = toolResponseParser
    )
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Part2
  ) {
    // The fragment's fields are written straight after __typename, in the same object, and not
    // under a nested key.
    val fragment = value.digitalAssemblyGuidePartFragment
    writer.name("__typename")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.__typename)
    val responseNames: List<String> = ToolResponseParser.RESPONSE_NAMES
    writer.name("_meta")
    // meta and image may be null; when present, they are written through PromoAdapter and
    // ContentItemAdapter2 respectively.
    Adapters.nullable(Adapters.nonNullable(PromoAdapter, true)).write(writer,
        customScalarAdapters, fragment.meta)
    writer.name("identifier")
    Adapters.scalarStringAdapter.write(writer, customScalarAdapters, fragment.identifier)
    writer.name("toolName")
    Adapters.scalarStringAdapter.write(writer, customScalarAdapters, fragment.toolName)
    writer.name("image")
    Adapters.nullable(Adapters.nonNullable(ContentItemAdapter2, true)).write(writer,
        customScalarAdapters, fragment.image)
  }
}
