/*
 * Reads a ContentPage's fields from reader by position in RESPONSE_NAMES: header through
 * ContentPageAdapter2 and modules as a list through ModuleAdapter. It builds an OnContentPage when
 * the loop ends.
 */
package app.adapters

import app.graphql.ScreenQuery.Header
import app.graphql.ScreenQuery.Module
import app.graphql.ScreenQuery.OnContentPage
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

/**
 * Reads a ContentPage's header and modules; both are required.
 */
object HeaderModulesParser {
  val RESPONSE_NAMES = listOf("header", "modules")

  fun parseHeaderModules(reader: e_2, customScalarAdapters: s_2): OnContentPage {
    var header: Header? = null
    var modules: List<Module>? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> header = c_2.c(ContentPageAdapter2, true).e(reader, customScalarAdapters)
        1 -> modules = c_2.a(c_2.c(ModuleAdapter, true)).e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Either field left unread is handed to u_2.W with its name, header first.
    return OnContentPage(
      header = header ?: u_2.W(reader, "header"),
      modules = modules ?: u_2.W(reader, "modules")
    )
  }
}
