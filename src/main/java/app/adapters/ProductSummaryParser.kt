/*
 * Parses an OnFeaturedCollection from a reader. __typename is gathered first, U0 is called,
 * HeroCollectionAdapter.fromReader then reads the featured collection fragment from the same
 * reader, and only after that does a missing __typename throw. Nothing here writes the type back.
 */
package app.adapters

import app.graphql.ScreenQuery.OnFeaturedCollection
import app.graphql2.HeroCollectionAdapter
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import z4.u_2

sealed class ProductSummaryParser: a_2<OnFeaturedCollection> {
  companion object {
    val RESPONSE_NAMES = listOf("__typename")

    fun parse(reader: e_2, customScalarAdapters: s_2): OnFeaturedCollection {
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

      val featuredCollectionFragment = HeroCollectionAdapter.fromReader(reader, customScalarAdapters)

      if (__typename == null) throw u_2.W(reader, "__typename")

      return OnFeaturedCollection(
        __typename = __typename,
        featuredCollectionFragment = featuredCollectionFragment
      )
    }
  }
}
