/*
 * Converts an Image by reading __typename and then letting ImageAdapter2 read the image fragment
 * from the same reader. d mirrors this, writing __typename before ImageAdapter2 writes the
 * fragment.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object ImageAdapter : a_2<Image> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: e_2, customScalarAdapters: s_2): Image {
    var __typename: String? = null

    while (true) {
      val index = reader.T0(RESPONSE_NAMES)
      when (index) {
        0 -> __typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }

    // U0 is called between the __typename loop and the fragment read; keep that order.
    reader.U0()
    val imageFragment = ImageAdapter2.fromReader(reader, customScalarAdapters)

    return Image(
      __typename = __typename ?: u_2.W(reader, "__typename"),
      imageFragment = imageFragment
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, `value`: Image) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    val fragment = value.imageFragment
    ImageAdapter2.write(writer, customScalarAdapters, fragment)
  }
}
