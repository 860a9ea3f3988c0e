/*
 * Top-level Data adapter for the enumeration-by-language query: its single field
 * listEnumerationsByLanguage goes to EnumerationHitsAdapter, which in turn passes each hit to
 * EnumerationAdapter.
 */
package app.adapters

import app.graphql.ListEnumerationByLanguageQuery.Data
import app.graphql.ListEnumerationByLanguageQuery.ListEnumerationsByLanguage
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object EnumerationsQueryAdapter: a_2<Data> {
  val RESPONSE_NAMES = listOf("listEnumerationsByLanguage")
  override fun e(reader: e_2, customScalarAdapters: s_2): Data {
    // No check follows the loop, so a response without listEnumerationsByLanguage yields Data with
    // a null field instead of an error.
    var _listEnumerationsByLanguage: ListEnumerationsByLanguage?  = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> {
          _listEnumerationsByLanguage =
              c_2.b(c_2.c(EnumerationHitsAdapter, false)).e(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    return Data(
      listEnumerationsByLanguage = _listEnumerationsByLanguage
    )
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: Data
  ) {
    writer.f1("listEnumerationsByLanguage")
    c_2.b(c_2.c(EnumerationHitsAdapter, false)).d(writer, customScalarAdapters, value.listEnumerationsByLanguage)
  }
}
