/*
 * Reads and writes a BackgroundImage. The loop takes __typename, reader.U0 is called, and
 * AssetsFragmentFields reads the fragment from that reader. Writing emits __typename before
 * calling AssetsFragmentFields.write.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object BackgroundImageAdapter2 : a_2<BackgroundImage> {
  val RESPONSE_NAMES: List<String> = u_2.U(
    "__typename"
  )

  override fun e(reader: e_2, customScalarAdapters: s_2):
      BackgroundImage {
    var typename: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }

    // U0 is called between the name loop and the fragment read, so the fragment read sees the
    // reader only after that call.
    reader.U0()
    val assetsFragment =
        AssetsFragmentFields.read(reader, customScalarAdapters)

    if (typename == null) {
      u_2.W(reader, "__typename")
    }
    return BackgroundImage(
      __typename = typename,
      assetsFragment = assetsFragment
    )
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: BackgroundImage
  ) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    AssetsFragmentFields.write(writer, customScalarAdapters,
        value.assetsFragment)
  }
}
