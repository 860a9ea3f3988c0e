/*
 * Reads and writes a ContentConnection through companion functions that share fieldNames. Each
 * node goes through ContentItemAdapter wrapped by u5.c_2.c and u5.c_2.a, and page info goes
 * through PageInfoWrapperAdapter2.
 */
package app.graphql2

sealed class PagedListAdapter : u5.a_2<ContentConnection> {
  companion object {
    val fieldNames = z4.u_2.V("pageInfo", "nodes", "totalCount")

    fun readPage(reader: y5.e_2, customScalarAdapters: u5.s_2): ContentConnection {
      var pageInfo: PageInfo3? = null
      var nodes: List<Node3>? = null
      var totalCount: Int? = null
      while (true) {
        when (reader.T0(fieldNames)) {
          0 -> pageInfo = u5.c_2.c(PageInfoWrapperAdapter2, true).e(reader, customScalarAdapters)
          1 -> nodes = u5.c_2.a(u5.c_2.c(ContentItemAdapter, true)).e(reader, customScalarAdapters)
          2 -> totalCount = u5.c_2.b.e(reader, customScalarAdapters)
          else -> {
            break
          }
        }
      }
      // All three fields are required: any field still null after the loop is replaced by the
      // result of z4.u_2.W with its name. This differs from the mostly optional author and video
      // fields.
      return ContentConnection(
        pageInfo = pageInfo ?: z4.u_2.W(reader, "pageInfo"),
        nodes = nodes ?: z4.u_2.W(reader, "nodes"),
        totalCount = totalCount ?: z4.u_2.W(reader, "totalCount")
      )
    }

    fun writePage(writer: y5.f_2, customScalarAdapters: u5.s_2, value: ContentConnection) {
      writer.f1("pageInfo")
      u5.c_2.c(PageInfoWrapperAdapter2, true).d(writer, customScalarAdapters, value.pageInfo)
      writer.f1("nodes")
      u5.c_2.a(u5.c_2.c(ContentItemAdapter, true)).l(writer, customScalarAdapters, value.nodes)
      writer.f1("totalCount")
      u5.c_2.b.d(writer, customScalarAdapters, value.totalCount)
    }
  }
}
