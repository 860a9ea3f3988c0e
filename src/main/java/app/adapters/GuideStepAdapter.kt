/*
 * Converts one guide Page entry to and from a response object with six keys. id and page are
 * required, while icon, glossaryIndex, index and total may be missing. The nested icon and page
 * objects go through MediaAdapter and GuidePageAdapter, each wrapped by u5.c_2.c with true, and d
 * and e use the same wrappers.
 */
package app.adapters

import app.graphql.DigitalGuideQuery.Icon
import app.graphql.DigitalGuideQuery.Page
import app.graphql.DigitalGuideQuery.Page1

object GuideStepAdapter : u5.a_2<Page> {
  val RESPONSE_NAMES = z4.u_2.V(
      "id",
      "icon",
      "glossaryIndex",
      "page",
      "index",
      "total",
  )

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: Page,
  ) {
    writer.f1("id")
    u5.c_2.a.d(writer, customScalarAdapters, value.id)
    writer.f1("icon")
    u5.c_2.b(u5.c_2.c(MediaAdapter,
        true)).d(writer, customScalarAdapters, value.icon)
    writer.f1("glossaryIndex")
    u5.c_2.g.d(writer, customScalarAdapters, value.glossaryIndex)
    writer.f1("page")
    u5.c_2.c(GuidePageAdapter,
        true).d(writer, customScalarAdapters, value.page)
    writer.f1("index")
    u5.c_2.g.d(writer, customScalarAdapters, value.index)
    writer.f1("total")
    u5.c_2.g.d(writer, customScalarAdapters, value.total)
  }

  override fun e(
    reader: y5.e_2,
    customScalarAdapters: u5.s_2,
  ): Page {
    var `idValue`: String? = null
    var `iconValue`: Icon? = null
    var `glossaryIndexValue`: Int? = null
    var `pageValue`: Page1? = null
    var `indexValue`: Int? = null
    var `totalValue`: Int? = null
    while(true) {
      when(reader.T0(RESPONSE_NAMES)) {
        // Each result of T0 is taken as a position in RESPONSE_NAMES, 0 for id through 5 for
        // total; any other result ends the loop.
        0 -> `idValue` = u5.c_2.a.e(reader, customScalarAdapters)
        1 -> `iconValue` = u5.c_2.b(u5.c_2.c(MediaAdapter,
            true)).e(reader, customScalarAdapters)
        2 -> `glossaryIndexValue` = u5.c_2.g.e(reader, customScalarAdapters)
        3 -> `pageValue` = u5.c_2.c(GuidePageAdapter,
            true).e(reader, customScalarAdapters)
        4 -> `indexValue` = u5.c_2.g.e(reader, customScalarAdapters)
        5 -> `totalValue` = u5.c_2.g.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id and page fall back to z4.u_2.W with their key name when never read; a response
    // without icon, glossaryIndex, index or total leaves those null.
    return Page(
      id = `idValue` ?: z4.u_2.W(reader, "id"),
      icon = `iconValue`,
      glossaryIndex = `glossaryIndexValue`,
      page = `pageValue` ?: z4.u_2.W(reader, "page"),
      index = `indexValue`,
      total = `totalValue`
    )
  }
}
