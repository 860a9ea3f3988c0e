/*
 * Converts between a JSON object and Image4. It reads __typename, rewinds the reader, and lets
 * AssetsFragmentFields parse that same object into the embedded fragment. Writing mirrors this:
 * __typename comes first, and the fragment's fields follow in the same object under no nested key.
 */
package app.graphql2

import u5.Adapters
import u5.CustomScalarAdapters
import u5.ResponseAdapter
import y5.JsonReader
import y5.JsonWriter
import z4.AdapterUtils

object AssetsFragmentAdapter : ResponseAdapter<Image4> {
  /**
   * Only __typename is selected here, so index 0 in the read loop is this entry and any other
   * result ends the loop.
   */
  val RESPONSE_NAMES: List<String> = AdapterUtils.fieldNames("__typename")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image4 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.stringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // the fragment reads the same object again from its start
    reader.rewind()
    val assetsFragment = AssetsFragmentFields.read(reader, customScalarAdapters)
    // The check comes after AssetsFragmentFields has read the object, so the fragment parse runs
    // even when __typename is absent.
    if (typename == null) {
      AdapterUtils.missingField(reader, "__typename")
    }
    return Image4(
      __typename = typename,
      assetsFragment = assetsFragment
    )
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Image4
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.__typename)
    val assetNames: List<String> = AssetsFragmentFields.fieldNames
    AssetsFragmentFields.write(writer, customScalarAdapters, value.assetsFragment)
  }
}
