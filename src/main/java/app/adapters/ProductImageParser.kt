/*
 * Parses an OnContentPageHeader8 from a reader: __typename comes from the loop, U0 is called, and
 * HeroBannerAdapter.e reads the header fragment from the same reader before the __typename check
 * can throw.
 */
package app.adapters

import app.graphql.ScreenQuery.OnContentPageHeader8
import app.graphql2.HeroBannerAdapter
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

sealed class ProductImageParser: a_2<OnContentPageHeader8> {
  companion object {
    val RESPONSE_NAMES = listOf("__typename")

    fun parse(reader: e_2, customScalarAdapters: s_2): OnContentPageHeader8 {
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

      // The fragment is read through HeroBannerAdapter.e itself, not through a fromReader or read
      // helper as in the sibling parsers.
      val contentPageHeader8 = HeroBannerAdapter.e(reader, customScalarAdapters)

      if (__typename == null) throw u_2.W(reader, "__typename")

      return OnContentPageHeader8(
        __typename = __typename,
        contentPageHeader8 = contentPageHeader8
      )
    }
  }
}
