/*
 * Converts FeaturedImageLink values to and from their name and url keys, using u5.c_2.e for both
 * on each side.
 */
package app.graphql2

object LinkAdapter:u5.a_2<FeaturedImageLink> {
  val RESPONSE_NAMES = listOf("name", "url")

  override fun d(
      writer: y5.f_2,
      customScalarAdapters: u5.s_2,
      value: FeaturedImageLink
  ) {
    writer.f1("name")
    u5.c_2.e.d(writer, customScalarAdapters, value.name)
    writer.f1("url")
    u5.c_2.e.d(writer, customScalarAdapters, value.url)
  }

  /**
   * Neither key is checked, so if the loop ends before either branch runs, the link is built with
   * both name and url null.
   */
  override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): FeaturedImageLink {
    var name: String? = null
    var url: String? = null
    loop@ while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> name = u5.c_2.e.e(reader, customScalarAdapters)
        1 -> url = u5.c_2.e.e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return FeaturedImageLink(
      name,
      url
    )
  }

}
