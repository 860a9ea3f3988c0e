/*
 * Converts Logo2 values. Writing emits __typename and then the image fragment through
 * ImageAdapter2.write. Reading collects __typename, hands the same reader to
 * ImageAdapter2.fromReader, and checks for __typename only afterwards.
 */
package app.graphql2

object ProfileAdapter:u5.a_2<Logo2> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun d(
      writer: y5.f_2,
      customScalarAdapters: u5.s_2,
      value: Logo2) {
    writer.f1("__typename")
    u5.c_2.a.d(writer, customScalarAdapters, value.typename)
    ImageAdapter2.write(writer, customScalarAdapters, value.imageFragment)
  }

  override fun e(
      reader: y5.e_2,
      customScalarAdapters: u5.s_2): Logo2 {
    var typename: String? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> typename = u5.c_2.a.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.U0()
    val imageFragment = ImageAdapter2.fromReader(
        reader,
        customScalarAdapters
    )
    // By the time this check runs the image fragment has been read, so z4.u_2.W is reached with a
    // fully consumed object.
    if (typename == null) {
      z4.u_2.W(reader, "__typename")
    }
    return Logo2(typename, imageFragment)
  }
}
