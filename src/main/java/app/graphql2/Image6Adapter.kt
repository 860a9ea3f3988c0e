/*
 * Converts a ZendaTra card image to and from Image6. __typename comes from the read loop, and the
 * ImageFragment fields come from ImageAdapter2 on the same object.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

/**
 * A ZendaTra card's image: __typename plus the ImageFragment fields from the same object.
 */
object Image6Adapter : a_2<Image6> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun e(reader: e_2, customScalarAdapters: s_2): Image6 {
    var typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.U0()
    // fromReader sees the reader only after U0 and after the loop stopped at its first index other
    // than 0.
    val imageFragment = ImageAdapter2.fromReader(reader, customScalarAdapters)
    return Image6(
      __typename = typename ?: u_2.W(reader, "__typename"),
      imageFragment = imageFragment
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value: Image6) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    // The fragment's keys follow __typename directly in the same object.
    ImageAdapter2.write(writer, customScalarAdapters, value.imageFragment)
  }
}
