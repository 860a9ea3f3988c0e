package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

/**
 * A splash screen's background image: __typename, then the image fragment read from the same
 * object.
 */
object BackgroundImageAdapter : a_2<BackgroundImage2> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun e(reader: e_2, customScalarAdapters: s_2): BackgroundImage2 {
    var typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the object again from its start.
    reader.U0()
    val imageFragment = ImageAdapter2.fromReader(reader, customScalarAdapters)
    return BackgroundImage2(
      __typename = typename ?: u_2.W(reader, "__typename"),
      imageFragment = imageFragment
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value: BackgroundImage2) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    ImageAdapter2.write(writer, customScalarAdapters, value.imageFragment)
  }
}
