/*
 * Reads and writes the image of a grill model, which has only an optional url. No field is
 * required, so an image object without url still yields Image(url = null).
 */
package app.adapters

import app.graphql.ListGrillModelsQuery.Image
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object GrillModelImageAdapter: a_2<Image> {
  val RESPONSE_NAMES = listOf("url")
  override fun e(reader: e_2, customScalarAdapters: s_2): Image {
    var _url: String?  = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> {
          _url = c_2.e.e(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    return Image(
      url = _url
    )
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: Image
  ) {
    writer.f1("url")
    c_2.e.d(writer, customScalarAdapters, value.url)
  }
}
