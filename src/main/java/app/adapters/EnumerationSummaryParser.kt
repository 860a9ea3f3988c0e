/*
 * Builds an OnContentPageCarousel5 from a reader through the companion parse, which has no write
 * counterpart. It gathers __typename in a loop, calls U0, reads the carousel fragment with
 * ContentCarousel5FragmentAdapter.read from the same reader, and only then throws if __typename
 * was never found.
 */
package app.adapters

import app.graphql.ScreenQuery.OnContentPageCarousel5
import app.graphql2.ContentCarousel5FragmentAdapter
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

sealed class EnumerationSummaryParser: a_2<OnContentPageCarousel5> {
  companion object {
    val RESPONSE_NAMES = listOf("__typename")

    fun parse(reader: e_2, customScalarAdapters: s_2): OnContentPageCarousel5 {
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

      val contentCarousel5Fragment = ContentCarousel5FragmentAdapter.read(reader, customScalarAdapters)

      if (__typename == null) throw u_2.W(reader, "__typename")

      return OnContentPageCarousel5(
        __typename = __typename,
        contentCarousel5Fragment = contentCarousel5Fragment
      )
    }
  }
}
