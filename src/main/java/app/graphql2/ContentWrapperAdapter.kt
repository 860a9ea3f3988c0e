/*
 * Maps a JSON object to Metric by reading __typename and then, after a rewind, letting
 * MeasureFragmentAdapter read the full object into measureFragment. toJson writes __typename
 * followed by the fragment's fields at the same level and relies on the caller to open and close
 * the object.
 */
package app.graphql2

import u5.Adapter
import u5.Adapters
import u5.CustomScalarAdapters
import y5.JsonReader
import y5.JsonWriter
import z4.u_2

object ContentWrapperAdapter : Adapter<Metric> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metric {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start.
    reader.rewind()
    val measureFragment = MeasureFragmentAdapter.read(reader, customScalarAdapters)

    // __typename is required, and when it is missing u_2.W receives the reader and that name.
    return Metric(
      typename = _typename ?: u_2.W(reader, "__typename"),
      measureFragment = measureFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Metric) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    MeasureFragmentAdapter.write(writer, customScalarAdapters, value.measureFragment)
  }
}
