/*
 * Converts ListEnumerationsByLanguage to and from the reader and writer types. Each element of
 * hits goes to EnumerationAdapter through the same c_2 wrapper chain on both sides.
 */
package app.adapters

import app.graphql.ListEnumerationByLanguageQuery.Hit
import app.graphql.ListEnumerationByLanguageQuery.ListEnumerationsByLanguage
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object EnumerationHitsAdapter: a_2<ListEnumerationsByLanguage> {
  val RESPONSE_NAMES = listOf("hits")
  override fun e(reader: e_2, customScalarAdapters: s_2):
      ListEnumerationsByLanguage {
    // hits stays null when case 0 never runs, and unlike the grill model list, its null entries
    // are kept rather than filtered out.
    var _hits: List<Hit?>?  = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> {
          _hits =
              c_2.b(c_2.a(c_2.b(c_2.c(EnumerationAdapter, true)))).e(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    return ListEnumerationsByLanguage(
      hits = _hits
    )
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: ListEnumerationsByLanguage
  ) {
    writer.f1("hits")
    c_2.b(c_2.a(c_2.b(c_2.c(EnumerationAdapter, true)))).d(writer, customScalarAdapters, value.hits)
  }
}
