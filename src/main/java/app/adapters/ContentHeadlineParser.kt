/*
 * Reads a CarouselHeader's fields from reader by position in RESPONSE_NAMES, then builds an
 * OnCarouselHeader once the loop ends, handing any field never read to u_2.W with its name.
 */
package app.adapters

import app.graphql.ScreenQuery.Item
import app.graphql.ScreenQuery.OnCarouselHeader
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

/**
 * Reads a CarouselHeader's headline and its items; both are required.
 */
object ContentHeadlineParser {
  val RESPONSE_NAMES = listOf("headline", "items")

  fun parseHeadlineItems(reader: e_2, customScalarAdapters: s_2): OnCarouselHeader {
    var headline: String? = null
    var items: List<Item>? = null
    loop@ while (true) {
      // 0 is headline and 1 is items; any other result ends the loop.
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> headline = c_2.a.e(reader, customScalarAdapters)
        1 -> items = c_2.a(c_2.c(CarouselItemAdapter, true)).e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OnCarouselHeader(
      headline = headline ?: u_2.W(reader, "headline"),
      items = items ?: u_2.W(reader, "items")
    )
  }
}
