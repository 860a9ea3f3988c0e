/*
 * Converts Avatar3 values to and from a response object. Writing emits the __typename key and then
 * hands the fragment to EndpointAdapter with no key of its own. Reading collects __typename first,
 * then passes the same reader to EndpointAdapter for the fragment.
 */
package app.graphql2

object AssetDataAdapter : u5.a_2<Avatar3> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun d(
        writer: y5.f_2,
        customScalarAdapters: u5.s_2, value:Avatar3,
  ) {
    writer.f1("__typename")
    u5.c_2.a.d(writer, customScalarAdapters, value.typename)
    EndpointAdapter.writeTo(writer,customScalarAdapters,value.avatarFragment)
  }

  override fun e(
        reader: y5.e_2,
        customScalarAdapters: u5.s_2
  ): Avatar3{
    var typename: String? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = u5.c_2.a.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.U0()
    val avatarFragment = EndpointAdapter.fromReader(
        reader,
        customScalarAdapters
    )
    // The fragment has already been read at this point, so a missing __typename reaches z4.u_2.W
    // only after EndpointAdapter has run.
    if (typename == null) {
      z4.u_2.W(reader, "__typename")
    }
    return Avatar3(typename, avatarFragment)
  }
}
