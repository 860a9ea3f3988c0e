/*
 * Parses an OnContentPageCarousel1 from a reader: the loop gathers __typename, U0 is called,
 * CollectionAdapter.fromResponse reads the carousel fragment from the same reader, and a missing
 * __typename throws only afterwards. The result stores that fragment as contentCarousel1Fragment.
 */
package app.adapters

import app.graphql.ScreenQuery.OnContentPageCarousel1
import app.graphql2.CollectionAdapter
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

sealed class TypenameFragmentParser: a_2<OnContentPageCarousel1> {
  companion object {
    val RESPONSE_NAMES = listOf("__typename")

    fun parse(reader: e_2, customScalarAdapters: s_2): OnContentPageCarousel1 {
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

      val contentCarouselFragment = CollectionAdapter.fromResponse(reader, customScalarAdapters)

      if (__typename == null) throw u_2.W(reader, "__typename")

      return OnContentPageCarousel1(
        __typename = __typename,
        contentCarousel1Fragment = contentCarouselFragment
      )
    }
  }
}
