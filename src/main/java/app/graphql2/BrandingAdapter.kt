/*
 * Converts a device branding to and from Branding, with image going through ItemFragmentAdapter2
 * and name through c_2.e.
 */
package app.graphql2

import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2

/**
 * A device's branding: its image and name; either may be absent.
 */
object BrandingAdapter : a_2<Branding> {
  val RESPONSE_NAMES: List<String> = listOf("image", "name")

  override fun e(reader: e_2, customScalarAdapters: s_2): Branding {
    var image: Image2? = null
    var name: String? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> image = c_2.b(c_2.c(ItemFragmentAdapter2, true)).e(reader, customScalarAdapters)
        1 -> name = c_2.e.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is checked for absence: a missing key leaves null in Branding rather than
    // reaching u_2.W.
    return Branding(image = image, name = name)
  }

  override fun d(writer: f_2, customScalarAdapters: s_2, value: Branding) {
    writer.f1("image")
    // This is the same chain as the read branch, so an image written here reads back the same way.
    c_2.b(c_2.c(ItemFragmentAdapter2, true)).d(writer, customScalarAdapters, value.image)
    writer.f1("name")
    c_2.e.d(writer, customScalarAdapters, value.name)
  }
}
