/*
 * Parses an OnContentPageCarousel41 from a reader: the loop picks up __typename, U0 is called,
 * CarouselItemAdapter.read reads the carousel fragment from the same reader, and a missing
 * __typename throws afterwards. VideoAssetParser follows the same steps with the same fragment
 * adapter but builds OnContentPageCarousel4.
 */
package app.adapters

import app.graphql.ScreenQuery.OnContentPageCarousel41
import app.graphql2.CarouselItemAdapter
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

sealed class ImageAssetParser: a_2<OnContentPageCarousel41> {
  companion object {
    val RESPONSE_NAMES = listOf("__typename")

    fun parse(reader: e_2, customScalarAdapters: s_2): OnContentPageCarousel41 {
      var __typename: String?  = null
      loop@ while (true) {
        when (reader.T0(RESPONSE_NAMES)) {
          0 -> {
            __typename = c_2.a.e(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }

      reader.U0()

      val contentCarousel4Fragment = CarouselItemAdapter.read(reader, customScalarAdapters)

      if (__typename == null) throw u_2.W(reader, "__typename")

      return OnContentPageCarousel41(
        __typename = __typename,
        contentCarousel4Fragment = contentCarousel4Fragment
      )
    }
  }
}
