/*
 * Converts ImageAssets by taking __typename out of the JSON object, rewinding, and having
 * AssetsFragmentFields read that same object into the assets fragment. Writing reverses this:
 * __typename comes first, then the fragment's fields go into the same object, with no object open
 * or close calls made here.
 */
package app.graphql2

import u5.Adapter
import u5.Adapters
import u5.CustomScalarAdapters
import y5.JsonReader
import y5.JsonWriter
import z4.u_2

object BlockWrapperAdapter : Adapter<ImageAssets> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ImageAssets {
    var _typename: String? = null
    // Only __typename is matched, and the loop stops as soon as selectName returns anything other
    // than 0.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start.
    reader.rewind()
    val assetsFragment = AssetsFragmentFields.read(reader, customScalarAdapters)

    return ImageAssets(
      typename = _typename ?: u_2.W(reader, "__typename"),
      assetsFragment = assetsFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ImageAssets,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    AssetsFragmentFields.write(writer, customScalarAdapters, value.assetsFragment)
  }
}
