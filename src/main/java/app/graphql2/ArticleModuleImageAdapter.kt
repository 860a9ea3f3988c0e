/*
 * Reads and writes an article module image as a __typename field followed by the AssetsFragment
 * fields of the same object. Those fields are delegated to AssetsFragmentFields.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

/**
 * An article module's image: __typename plus the AssetsFragment fields from the same object.
 */
object ArticleModuleImageAdapter : a_2<ImageData2> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: e_2, customScalarAdapters: s_2): ImageData2 {
    var typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.U0()
    // The fragment gets this same reader after U0, not a nested value, so U0 stays between the
    // loop and this call.
    val assetsFragment = AssetsFragmentFields.read(reader, customScalarAdapters)
    return ImageData2(
      __typename = typename ?: u_2.W(reader, "__typename"),
      assetsFragment = assetsFragment
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value: ImageData2) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    // No key is written for the fragment; its fields land in the same object as __typename.
    AssetsFragmentFields.write(writer, customScalarAdapters, value.assetsFragment)
  }
}
