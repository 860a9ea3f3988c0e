/*
 * Reads and writes SearchHits: a single optional hits list whose entries may each be null and
 * which ContentIdAdapter parses.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object SearchHitsAdapter : a_2<SearchHits> {
  val RESPONSE_NAMES = listOf("hits")

  override fun e(reader: e_2, customScalarAdapters: s_2): SearchHits {
    var hits: List<Hit?>? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // The c_2 call chain here must stay identical to the one in d so that hits round-trip.
        0 -> hits = c_2.b(c_2.a(c_2.b(c_2.c(ContentIdAdapter, false)))).e(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return SearchHits(hits = hits)
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value:
      SearchHits) {
    writer.f1("hits")
    c_2.b(c_2.a(c_2.b(c_2.c(ContentIdAdapter, false)))).d(writer, customScalarAdapters,
        value.hits)
  }
}
