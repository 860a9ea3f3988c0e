/*
 * Converts ContentCarousel4Fragment data to and from ContentCarouselFragment2. The read loop
 * gathers __typename, id, title and items by the index the reader returns. Each field still null
 * after the loop goes to u_2.W with its name. d writes the four keys in RESPONSE_NAMES order, with
 * items delegated to FeatureAdapter.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

/**
 * ContentCarousel4Fragment's fields: __typename, id, title and items. All four are required.
 */
object CarouselItemAdapter : a_2<ContentCarouselFragment2> {
  val RESPONSE_NAMES = listOf("__typename", "id", "title", "items")

  override fun e(reader: e_2, customScalarAdapters: s_2): ContentCarouselFragment2 {
    var typename: String? = null
    var id: String? = null
    var title: String? = null
    var items: Items? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.e(reader, customScalarAdapters)
        1 -> id = c_2.a.e(reader, customScalarAdapters)
        2 -> title = c_2.a.e(reader, customScalarAdapters)
        // FeatureAdapter is wrapped with true both here and in d; changing one side alone breaks
        // the round trip.
        3 -> items = c_2.c(FeatureAdapter, true).e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return ContentCarouselFragment2(
        __typename = typename ?: u_2.W(reader, "__typename"),
        id = id ?: u_2.W(reader, "id"),
        title = title ?: u_2.W(reader, "title"),
        items = items ?: u_2.W(reader, "items")
    )
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value: ContentCarouselFragment2) {
    writer.f1("__typename")
    c_2.a.d(writer, customScalarAdapters, value.__typename)
    writer.f1("id")
    c_2.a.d(writer, customScalarAdapters, value.id)
    writer.f1("title")
    c_2.a.d(writer, customScalarAdapters, value.title)
    writer.f1("items")
    c_2.c(FeatureAdapter, true).d(writer, customScalarAdapters, value.items)
  }
}
