/*
 * Reads and writes a ZendaTraQuery Hero tile: three optional strings plus an optional image and
 * video. The image and video go to ImageContentAdapter and VideoContentAdapter, each of which
 * reads a __typename and a fragment. No field is checked after the loop, so any subset of fields,
 * including none, produces a Hero.
 */
package app.adapters

import app.graphql.ZendaTraQuery.Hero
import app.graphql.ZendaTraQuery.Image
import app.graphql.ZendaTraQuery.Video
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object TileContentAdapter: a_2<Hero> {
  /**
   * Case numbers in e follow positions here, and d writes the keys as literals in the same order.
   * A new field therefore needs a name here, a case, a constructor argument and a write.
   */
  val RESPONSE_NAMES = listOf("title", "subtitle", "description", "image", "video")
  override fun e(reader: e_2, customScalarAdapters: s_2): Hero {
    var _title: String?  = null
    var _subtitle: String?  = null
    var _description: String?  = null
    var _image: Image?  = null
    var _video: Video?  = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> {
          _title = c_2.e.e(reader, customScalarAdapters)
        }
        1 -> {
          _subtitle = c_2.e.e(reader, customScalarAdapters)
        }
        2 -> {
          _description = c_2.e.e(reader, customScalarAdapters)
        }
        3 -> {
          _image = c_2.b(c_2.c(ImageContentAdapter, true)).e(reader, customScalarAdapters)
        }
        4 -> {
          _video = c_2.b(c_2.c(VideoContentAdapter, true)).e(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    return Hero(
      title = _title,
      subtitle = _subtitle,
      description = _description,
      image = _image,
      video = _video
    )
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: Hero
  ) {
    writer.f1("title")
    c_2.e.d(writer, customScalarAdapters, value.title)
    writer.f1("subtitle")
    c_2.e.d(writer, customScalarAdapters, value.subtitle)
    writer.f1("description")
    c_2.e.d(writer, customScalarAdapters, value.description)
    // image and video use the same wrappers in d as in e.
    writer.f1("image")
    c_2.b(c_2.c(ImageContentAdapter, true)).d(writer, customScalarAdapters, value.image)
    writer.f1("video")
    c_2.b(c_2.c(VideoContentAdapter, true)).d(writer, customScalarAdapters, value.video)
  }
}
