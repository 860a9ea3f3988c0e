/*
 * Converts the authorsFollowing carousel to and from AuthorsFollowing. e loops over
 * RESPONSE_NAMES, keeping the last value seen for each key, then checks all four fields. d writes
 * the same four keys in the same order, with items handed to PageConnectionAdapter.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

/**
 * authorsFollowing: __typename, id, title and one page of authors, all required.
 */
object AuthorsFollowingAdapter : a_2<AuthorsFollowing> {
  /**
   * Positions here are the branch numbers in e, so 0 is __typename and 3 is items. Reordering this
   * list means reordering those branches.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "items")

  override fun e(reader: e_2, customScalarAdapters: s_2): AuthorsFollowing {
    var typename: String? = null
    var id: String? = null
    var title: String? = null
    var items: AuthorConnection? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.e(reader, customScalarAdapters)
        1 -> id = c_2.a.e(reader, customScalarAdapters)
        2 -> title = c_2.a.e(reader, customScalarAdapters)
        // items goes through c_2.c with false, whereas CarouselItemAdapter passes true for its
        // items. Read and write here use the same setting.
        3 -> items = c_2.c(PageConnectionAdapter, false).e(reader, customScalarAdapters)
        else -> break
      }
    }
    return AuthorsFollowing(
      __typename = typename ?: u_2.W(reader, "__typename"),
      id = id ?: u_2.W(reader, "id"),
      title = title ?: u_2.W(reader, "title"),
      items = items ?: u_2.W(reader, "items")
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value: AuthorsFollowing) {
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
