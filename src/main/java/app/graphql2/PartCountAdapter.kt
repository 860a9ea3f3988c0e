/*
 * Reads a part and its count into DigitalAssemblyGuidePartWrapper. Both fields are optional, so no
 * presence checks follow the loop, and only reading is provided.
 */
package app.graphql2

import u5.Adapters
import u5.CustomScalarAdapters
import y5.JsonReader
import z4.AdapterUtils

object PartCountAdapter {
  fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DigitalAssemblyGuidePartWrapper {
    var part: Part2? = null
    var count: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // part may be null; when it is present, ToolAdapter parses it.
        0 -> part =
            Adapters.nullable(Adapters.nonNullable(ToolAdapter, true)).read(reader,
            customScalarAdapters)
        1 -> count = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    return DigitalAssemblyGuidePartWrapper(
      part = part,
      count = count
    )
  }

  val RESPONSE_NAMES: List<String> = AdapterUtils.fieldNames("part", "count")
}
