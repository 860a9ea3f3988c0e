/*
 * Reads a DigitalAssemblyGuidePartFragment from _meta, identifier, toolName and image through the
 * companion's fromJson; all four fields are optional and stay null when absent.
 */
package app.graphql2

abstract class ToolResponseParser : u5.a_2<DigitalAssemblyGuidePartFragment> {
  companion object {
    val RESPONSE_NAMES: List<String> = listOf("_meta", "identifier", "toolName", "image")

    fun fromJson(reader: y5.e_2, customScalarAdapters: u5.s_2):
        DigitalAssemblyGuidePartFragment {
      var meta: Meta3? = null
      var identifier: String? = null
      var toolName: String? = null
      var image: IconData? = null
      while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          // PromoAdapter's result is cast to Meta3?, and in branch 3 the ContentItemAdapter2
          // result is cast to IconData?, so each adapter must produce that type.
          0 -> meta = u5.c_2.b(u5.c_2.c(PromoAdapter, true)).e(reader,
              customScalarAdapters) as Meta3?
          1 -> identifier = u5.c_2.e.e(reader, customScalarAdapters)
          // identifier and toolName share the u5.c_2.e adapter, the same one RecipeAdapter2 uses
          // for grillCommand.
          2 -> toolName = u5.c_2.e.e(reader, customScalarAdapters)
          3 -> {
            image =
                u5.c_2.b(u5.c_2.c(ContentItemAdapter2, true)).e(reader,
                    customScalarAdapters) as IconData?
          }
          else -> break
        }
      }
      return DigitalAssemblyGuidePartFragment(
        meta = meta,
        identifier = identifier,
        toolName = toolName,
        image = image
      )
    }
  }
}
