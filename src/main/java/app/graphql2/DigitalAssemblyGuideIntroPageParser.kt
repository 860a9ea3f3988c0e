/*
 * Builds a DigitalAssemblyGuideIntroPageFragment from a reader by matching field names in a loop
 * and filling one local variable per name. Every field is nullable, so any field absent from the
 * input stays null in the result.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

public abstract class DigitalAssemblyGuideIntroPageParser : a_2<DigitalAssemblyGuideIntroPageFragment> {
  companion object {
    @JvmField
    val FIELD_NAMES: List<String> = u_2.V("title", "description", "icon", "image")

    @JvmStatic
    fun parse(reader: e_2, customScalarAdapters: s_2):
        DigitalAssemblyGuideIntroPageFragment {
      var title: String? = null
      var description: String? = null
      var icon: IconData? = null
      var image: ImageData? = null
      // The index from reader.T0 is a position in FIELD_NAMES, so the list order must match the
      // when branches; any other index ends the loop.
      loop@ while (true) {
        when (reader.T0(FIELD_NAMES)) {
          0 -> title = c_2.e.e(reader, customScalarAdapters)
          1 -> description = c_2.e.e(reader, customScalarAdapters)
          2 -> icon =
              c_2.b(c_2.c(IconAssetAdapter, true)).e(reader, customScalarAdapters)
          3 -> image =
              c_2.b(c_2.c(ProductSectionAdapter, true)).e(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DigitalAssemblyGuideIntroPageFragment(title = title, description = description, icon =
          icon, image = image)
    }
  }
}
