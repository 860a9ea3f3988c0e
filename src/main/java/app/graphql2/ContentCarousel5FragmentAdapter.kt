/*
 * Converts ContentCarousel5Fragment to and from JSON. e fills four nullable locals in a loop
 * driven by reader.T0, checks each one, then builds the object. d writes the same four fields back
 * in a fixed order.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

/**
 * Reads and writes [ContentCarousel5Fragment] as JSON.
 */
object ContentCarousel5FragmentAdapter : a_2<ContentCarousel5Fragment> {
  /**
   * Cases 0 to 3 in e follow the order of these names, so keep both in step when adding or
   * reordering fields.
   */
  val fieldNames: List<String> = u_2.V(arrayOf(
    "__typename",
    "id",
    "title",
    "items"
  ))

  override fun e(reader: e_2, customScalarAdapters: s_2):
      ContentCarousel5Fragment {

    var typeName: String? = null
    var id: String? = null
    var title: String? = null
    var items: app.graphql2.AuthorConnection? = null

    // Any value other than 0 to 3 ends the loop and leaves unseen fields null for the checks
    // below.
    while (true) {
      when (reader.T0(fieldNames)) {

        0 -> {
          typeName = c_2.a.e(reader, customScalarAdapters)
        }
        1 -> {
          id = c_2.a.e(reader, customScalarAdapters)
        }
        2 -> {
          title = c_2.a.e(reader, customScalarAdapters)
        }
        3 -> {
          // Items go through PageConnectionAdapter wrapped by c_2.c, unlike the three strings,
          // which share c_2.a.
          items = c_2.c(PageConnectionAdapter, false).e(reader, customScalarAdapters)
        }

        else -> break
      }
    }

    // Each field still null after the loop is passed to u_2.W under its JSON name.
    if (typeName == null) u_2.W(reader, "__typename")
    if (id == null) u_2.W(reader, "id")
    if (title == null) u_2.W(reader, "title")
    if (items == null) u_2.W(reader, "items")

    return ContentCarousel5Fragment(
        __typename = typeName,
        id = id,
        title = title,
        items = items
      )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2,
      value: ContentCarousel5Fragment) {

    // Fields are written in fieldNames order, each name before its value.
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)

    writer.f1("id")
    c_2.a.d(writer, customScalarAdapters, value.id)

    writer.f1("title")
    c_2.a.d(writer, customScalarAdapters, value.title)

    writer.f1("items")
    c_2.c(PageConnectionAdapter, false).d(writer, customScalarAdapters, value.items)

  }
}
