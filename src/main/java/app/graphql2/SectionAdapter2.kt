/*
 * Converts between a JSON object and MetaData2. It reads __typename, rewinds, and lets
 * DeliveryLinkAdapter parse the same object into metaFragment. On write, __typename is followed by
 * DeliveryLinkAdapter's fields in that same object, so no nested key is produced.
 */
package app.graphql2

import u5.Adapters
import u5.CustomScalarAdapters
import u5.ResponseAdapter
import y5.JsonReader
import y5.JsonWriter
import z4.AdapterUtils

object SectionAdapter2 : ResponseAdapter<MetaData2> {
  val RESPONSE_NAMES: List<String> = AdapterUtils.fieldNames("__typename")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetaData2 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.stringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // the fragment reads the same object again from its start
    reader.rewind()
    val meta = DeliveryLinkAdapter.read(reader, customScalarAdapters)
    // The check comes after DeliveryLinkAdapter has read the object, so the fragment parse runs
    // even when __typename is absent.
    if (typename == null) {
      AdapterUtils.missingField(reader, "__typename")
    }
    return MetaData2(
      __typename = typename,
      metaFragment = meta
    )
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MetaData2
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.__typename)
    val fieldNames: List<String> = DeliveryLinkAdapter.fieldNames
    DeliveryLinkAdapter.write(writer, customScalarAdapters, value.metaFragment)
  }
}
