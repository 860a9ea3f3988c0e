/*
 * Reads and writes the video of a ZendaTraQuery hero as __typename plus an assets fragment handled
 * by AssetsFragmentFields; TileContentAdapter uses it for its video field.
 */
package app.adapters

import app.graphql.ZendaTraQuery.Video
import app.graphql2.AssetsFragmentFields
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object VideoContentAdapter: a_2<Video> {
  val RESPONSE_NAMES = listOf("__typename")
  override fun e(reader: e_2, customScalarAdapters: s_2): Video {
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
    val assetsFragment = AssetsFragmentFields.read(reader, customScalarAdapters)
    // This check runs after AssetsFragmentFields.read, so a video without __typename still has its
    // fragment read before the error is thrown.
    if (_typename == null) throw u_2.W(reader, "__typename")
    return Video(
      __typename = _typename,
      assetsFragment = assetsFragment
    )
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: Video
  ) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    AssetsFragmentFields.write(writer, customScalarAdapters, value.assetsFragment)
  }
}
