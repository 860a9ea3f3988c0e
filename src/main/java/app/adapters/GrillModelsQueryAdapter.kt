/*
 * Top-level Data adapter for the grill model list query, which passes each list element to
 * GrillModelAdapter.
 */
package app.adapters

import app.graphql.ListGrillModelsQuery.Data
import app.graphql.ListGrillModelsQuery.ListGrillModel
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

object GrillModelsQueryAdapter: a_2<Data> {
  val RESPONSE_NAMES = listOf("listGrillModels")
  override fun e(reader: e_2, customScalarAdapters: s_2): Data {
    var _listGrillModels: List<ListGrillModel?>?  = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> {
          _listGrillModels =
              c_2.b(c_2.a(c_2.b(c_2.c(GrillModelAdapter, false)))).e(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    // filterNotNull drops null entries, so three elements with the middle one null give a list of
    // two models. An absent or null list stays null, and d writes back only the filtered list.
    return Data(
      listGrillModels = _listGrillModels?.filterNotNull()
    )
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: Data
  ) {
    writer.f1("listGrillModels")
    c_2.b(c_2.a(c_2.b(c_2.c(GrillModelAdapter, false)))).d(writer, customScalarAdapters, value.listGrillModels)
  }

}
