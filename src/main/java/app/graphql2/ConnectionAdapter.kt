/*
 * Reads and writes Connection, a page of results made of pageInfo, a list of nodes and a
 * totalCount. Each field is handed to its own adapter. All three must have been seen by the time
 * the object ends.
 */
package app.graphql2

import u5.Adapters
import u5.CustomScalarAdapters
import u5.ResponseAdapter
import y5.JsonReader
import y5.JsonWriter
import z4.AdapterUtils

object ConnectionAdapter : ResponseAdapter<Connection> {
  /**
   * The order of these names fixes the indices 0, 1 and 2 used by the branches in read.
   */
  val RESPONSE_NAMES: List<String> = AdapterUtils.fieldNames("pageInfo", "nodes",
      "totalCount")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection {
    var pageInfo: PageInfo4? = null
    var nodes: List<Node4>? = null
    var totalCount: Int? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // pageInfo is parsed by SectionItemAdapter2, wrapped so that a null value is not accepted.
        0 -> pageInfo = Adapters.nonNullable(SectionItemAdapter2, true).read(reader, customScalarAdapters)
        // Each list element goes through TypedFragmentAdapter under a nonNullable wrapper. An
        // empty array still sets nodes and so passes the check below.
        1 -> nodes = Adapters.list(Adapters.nonNullable(TypedFragmentAdapter, true)).read(reader, customScalarAdapters)
        2 -> totalCount = Adapters.intAdapter.read(reader, customScalarAdapters)
            else -> break@loop
      }
    }
    // The presence checks come after the loop, so the keys may arrive in any order; for example,
    // totalCount before pageInfo reads the same.
    if (pageInfo == null) {
      AdapterUtils.missingField(reader, "pageInfo")
    }
    if (nodes == null) {
      AdapterUtils.missingField(reader, "nodes")
    }
    if (totalCount == null) {
      AdapterUtils.missingField(reader, "totalCount")
    }
    return Connection(
            pageInfo = pageInfo,
            nodes = nodes,
            totalCount = totalCount
    )
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Connection
  ) {
    writer.name("pageInfo")
    Adapters.nonNullable(SectionItemAdapter2, true).write(writer, customScalarAdapters, value.pageInfo)
    writer.name("nodes")
    Adapters.list(Adapters.nonNullable(TypedFragmentAdapter, true)).write(writer, customScalarAdapters, value.nodes)
    writer.name("totalCount")
    Adapters.intAdapter.write(writer, customScalarAdapters, value.totalCount)
  }
}
