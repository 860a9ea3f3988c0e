/*
 * Reads and writes a RequiredMediaAlternate made of a __typename and an assets fragment. Reading
 * scans for __typename, then gives the same reader to AssetsFragmentFields.read. Writing emits
 * __typename and lets AssetsFragmentFields.write add the fragment's fields into the same writer.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object ImageAdapter3 : a_2<RequiredMediaAlternate> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun e(reader: e_2, customScalarAdapters: s_2): RequiredMediaAlternate {
    var typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind and read the fragment from the same object
    reader.U0()
    val assetsFragment = AssetsFragmentFields.read(reader, customScalarAdapters)

    // A __typename absent from the input is filled by u_2.W with the reader and the field name,
    // rather than left null.
    return RequiredMediaAlternate(
      typename = typename ?: u_2.W(reader, "__typename"),
      assetsFragment = assetsFragment
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value: RequiredMediaAlternate) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.typename)
    AssetsFragmentFields.write(writer, customScalarAdapters, value.assetsFragment)
  }
}
