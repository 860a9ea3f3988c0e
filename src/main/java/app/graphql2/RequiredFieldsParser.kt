/*
 * Reads an ExitMediaPage from five fields through the companion's fromJson. Unlike the other
 * readers here, every field has a fallback call when it is absent, so none of them stays null in
 * the result.
 */
package app.graphql2

abstract class RequiredFieldsParser : u5.a_2<ExitMediaPage> {
  companion object {
    val RESPONSE_NAMES: List<String> =
        listOf("__typename", "requiredCta", "requiredMedia", "requiredSubtitle", "title")

    fun fromJson(reader: y5.e_2, customScalarAdapters: u5.s_2):
        ExitMediaPage {
      var typename: String? = null
      var requiredCta: ContentItemTwo? = null
      var requiredMedia: Asset3? = null
      var requiredSubtitle: String? = null
      var title: String? = null
      while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> typename = u5.c_2.a.e(reader, customScalarAdapters)
          // The ItemAdapter and AssetAdapter results are cast to non-null ContentItemTwo and
          // Asset3, so those adapters must return exactly these types.
          1 -> requiredCta = u5.c_2.c(ItemAdapter, true).e(reader, customScalarAdapters) as ContentItemTwo
          2 -> requiredMedia = u5.c_2.c(AssetAdapter, true).e(reader, customScalarAdapters) as Asset3
          // requiredSubtitle and title use the same adapter as __typename.
          3 -> requiredSubtitle = u5.c_2.a.e(reader, customScalarAdapters)
          4 -> title = u5.c_2.a.e(reader, customScalarAdapters)
          else -> break
        }
      }
      return ExitMediaPage(
        typename = typename ?: z4.u_2.W(reader, "__typename"),
        requiredCta = requiredCta ?: z4.u_2.W(reader, "requiredCta"),
        requiredMedia = requiredMedia ?: z4.u_2.W(reader, "requiredMedia"),
        requiredSubtitle = requiredSubtitle ?: z4.u_2.W(reader, "requiredSubtitle"),
        title = title ?: z4.u_2.W(reader, "title")
      )
    }
  }
}
