/*
 * Reads and writes a ContentCarouselFragment with four required fields. fromResponse collects
 * __typename, id, title and items in whatever order the reader yields them, then builds the
 * fragment. toResponse writes them back in list order, with the items object handled by
 * BackgroundImageAdapter3.
 */
package app.graphql2

import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object CollectionAdapter {
  val RESPONSE_NAMES = listOf("__typename", "id", "title", "items")

  fun fromResponse(reader: e_2, customScalarAdapters: s_2): ContentCarouselFragment {
    var typename_: String? = null
    var id: String? = null
    var title: String? = null
    var items: ItemsRef? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename_ = c_2.a.e(reader, customScalarAdapters)
        1 -> id = c_2.a.e(reader, customScalarAdapters)
        2 -> title = c_2.a.e(reader, customScalarAdapters)
        3 -> items = c_2.c(BackgroundImageAdapter3, true).e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Each of the four fields is required: any that is still null after the loop is passed by
    // name, with the reader, to u_2.W.
    return ContentCarouselFragment(
        typename = typename_ ?: u_2.W(reader, "__typename"),
        id = id ?: u_2.W(reader, "id"),
        title = title ?: u_2.W(reader, "title"),
        items = items ?: u_2.W(reader, "items")
    )
  }

  fun toResponse(writer: f_2, customScalarAdapters: s_2, value:
      ContentCarouselFragment) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.typename)
    writer.f1("id")
    c_2.a.d(writer, customScalarAdapters, value.id)
    writer.f1("title")
    c_2.a.d(writer, customScalarAdapters, value.title)
    writer.f1("items")
    c_2.c(BackgroundImageAdapter3, true).d(writer, customScalarAdapters, value.items)
  }
}
