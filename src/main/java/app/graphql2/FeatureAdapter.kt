/*
 * Converts Items values. Writing emits __typename and then the page fragment through
 * PagedListAdapter.writePage. Reading collects __typename, lets PagedListAdapter.readPage read the
 * same object, and only then checks whether __typename was present.
 */
package app.graphql2

object FeatureAdapter : u5.a_2<Items> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun d(
    writer: y5.f_2,
    customScalarAdapters: u5.s_2,
    value: Items) {
      writer.f1("__typename")
      u5.c_2.a.d(writer, customScalarAdapters, value.typename)
      PagedListAdapter.writePage(writer, customScalarAdapters, value.contentPageConnectionFragment)
  }

  override fun e(
    reader: y5.e_2,
    customScalarAdapters: u5.s_2): Items {
    var typename: String? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = u5.c_2.a.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.U0()
    val item = PagedListAdapter.readPage(
      reader,
      customScalarAdapters
    )
    // A missing __typename is passed to z4.u_2.W with the field name after the page has already
    // been read.
    if (typename == null) {
      z4.u_2.W(reader, "__typename")
    }
    return Items(typename, item)
  }
}
