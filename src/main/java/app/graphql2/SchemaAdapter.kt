/*
 * Reads and writes a Meta that holds one required string, schema. Despite its name, typenameList
 * holds "schema", and a missing schema falls back to z4.u_2.W.
 */
package app.graphql2

internal object SchemaAdapter : u5.a_2<Meta> {
  val typenameList = z4.u_2.U("schema")

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: Meta
  ) {
    writer.f1("schema")
    u5.c_2.a.d(writer, customScalarAdapters, value.schema)
  }

  override fun e(
    reader: y5.e_2,
    customScalarAdapters: u5.s_2
  ): Meta {
    var schema: kotlin.String? = null
    while (true) {
      when (reader.T0(typenameList)) {
        0 -> schema = u5.c_2.a.e(reader, customScalarAdapters)
        else -> break
      }
    }
    return Meta(
      schema = schema ?: z4.u_2.W(reader, "schema")
    )
  }
}
