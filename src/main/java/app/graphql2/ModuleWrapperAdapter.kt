/*
 * Builds Asset2 from a JSON object by reading its __typename, rewinding, and passing the same
 * object to AssetsFragmentFields for the assets fragment. toJson mirrors this by writing
 * __typename and then the fragment's fields into one flat object.
 */
package app.graphql2

import u5.Adapter
import u5.Adapters
import u5.CustomScalarAdapters
import y5.JsonReader
import y5.JsonWriter
import z4.u_2

object ModuleWrapperAdapter : Adapter<Asset2> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Asset2 {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start.
    reader.rewind()
    // Because of the rewind above, this read starts again at the beginning of the object, so it
    // meets __typename as well as the asset fields.
    val assetsFragment = AssetsFragmentFields.read(reader, customScalarAdapters)

    return Asset2(
      typename = _typename ?: u_2.W(reader, "__typename"),
      assetsFragment = assetsFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Asset2,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    AssetsFragmentFields.write(writer, customScalarAdapters, value.assetsFragment)
  }
}
