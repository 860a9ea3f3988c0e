/*
 * Converts IconData to and from the reader and writer pair. The __typename field is handled here,
 * and the rest goes through ImageAdapter2's fragment methods.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

public object IconAssetAdapter : a_2<IconData> {
  @JvmField
  val RESPONSE_NAMES: List<String> = u_2.U("__typename")

  override fun d(writer: f_2, customScalarAdapters: s_2,
      `value`: IconData) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.typename)
    // The write order mirrors the read order: typename first, then the fragment fields.
    ImageAdapter2.write(writer, customScalarAdapters, value.imageFragment)
  }

  override fun e(reader: e_2, customScalarAdapters: s_2):
      IconData {
    var typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // reader.U0 runs between the typename loop and the fragment read, and both of them use the
    // same reader.
    reader.U0()
    val imageFragment = ImageAdapter2.fromReader(reader, customScalarAdapters)
    return IconData(typename = typename ?: u_2.W(reader, "__typename"), imageFragment = imageFragment)
  }
}
