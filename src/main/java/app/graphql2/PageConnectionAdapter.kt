/*
 * Reads and writes an AuthorConnection from three fields: pageInfo through WrapperAdapter, a nodes
 * list whose items go through NodeItemAdapter, and totalCount through c_2.b. Any field still null
 * after reading is reported to u_2.W.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

object PageConnectionAdapter : a_2<AuthorConnection> {
  /**
   * The when branches in e map 0, 1 and 2 to pageInfo, nodes and totalCount, matching the order of
   * this list.
   */
  val RESPONSE_NAMES: List<String> = u_2.V(
    "pageInfo",
    "nodes",
    "totalCount"
  )

  override fun e(reader: e_2, customScalarAdapters: s_2):
      AuthorConnection {
    var pageInfo: PageInfo? = null
    var nodes: List<Node?>? = null
    var totalCount: Int? = null

    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> pageInfo = c_2.c(WrapperAdapter, true).e(reader, customScalarAdapters)
        1 -> nodes =
          c_2.a(c_2.c(NodeItemAdapter, true)).e(reader, customScalarAdapters)
        2 -> totalCount = c_2.b.e(reader, customScalarAdapters)
        else -> break
      }
    }

    if (pageInfo == null) {
      u_2.W(reader, "pageInfo")
    }
    if (nodes == null) {
      u_2.W(reader, "nodes")
    }
    if (totalCount == null) {
      u_2.W(reader, "totalCount")
    }
    return AuthorConnection(
      pageInfo = pageInfo,
      nodes = nodes,
      totalCount = totalCount
    )
  }

  override fun d(
    writer: f_2,
    customScalarAdapters: s_2,
    value: AuthorConnection
  ) {
    // Each value goes out through the same adapter chain e reads it with, and nodes goes through l
    // instead of d.
    writer.f1("pageInfo")
    c_2.c(WrapperAdapter, true).d(writer, customScalarAdapters, value.pageInfo)
    writer.f1("nodes")
    c_2.a(c_2.c(NodeItemAdapter, true)).l(writer,
        customScalarAdapters, value.nodes as List<Node>)
    writer.f1("totalCount")
    c_2.b.d(writer, customScalarAdapters, value.totalCount)
  }
}
