/*
 * Reads and writes the image of a ZendaTraQuery hero as __typename plus an image fragment handled
 * by ImageAdapter2; TileContentAdapter calls it for its image field.
 */
package app.adapters

import app.graphql.ZendaTraQuery.Image
import app.graphql2.ImageAdapter2
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object ImageContentAdapter: a_2<Image> {
  val RESPONSE_NAMES = listOf("__typename")
  override fun e(reader: e_2, customScalarAdapters: s_2): Image {
    var _typename: String?  = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> {
          _typename = c_2.a.e(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    reader.U0()
    val imageFragment = ImageAdapter2.fromReader(reader, customScalarAdapters)
    // This check runs after ImageAdapter2.fromReader, so an image without __typename still has its
    // fragment read before the error is thrown.
    if (_typename == null) throw u_2.W(reader, "__typename")
    return Image(
      __typename = _typename,
      imageFragment = imageFragment
    )
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: Image
  ) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    // The fragment is written by ImageAdapter2.write right after __typename, rather than key by
    // key as in EnumerationAdapter.
    ImageAdapter2.write(writer, customScalarAdapters, value.imageFragment)
  }
}
