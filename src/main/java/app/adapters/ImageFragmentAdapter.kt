/*
 * Builds ScreenQuery.OnVerticalList4 in the companion's fromJson. It reads __typename first, then
 * calls reader.U0, then runs app.graphql2.BannerAdapter.fromJson on the same reader for the
 * fragment. The class is abstract and declares nothing itself.
 */
package app.adapters

import app.graphql.ScreenQuery

abstract class ImageFragmentAdapter : u5.a_2<ScreenQuery.OnVerticalList4> {

    companion object {

        val RESPONSE_NAMES = listOf("__typename")

        fun fromJson(reader: y5.e_2, customScalarAdapters: u5.s_2): ScreenQuery.OnVerticalList4 {

            var __typename: String? = null

            while (true) {
                when (reader.T0(RESPONSE_NAMES)) {
                    0 -> __typename = u5.c_2.a.e(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.U0()
            val verticalList4Fragment = app.graphql2.BannerAdapter.fromJson(reader, customScalarAdapters)

            // __typename falls back to z4.u_2.W when the loop did not set it.
            return ScreenQuery.OnVerticalList4(__typename = __typename ?: z4.u_2.W(reader, "__typename"), verticalList4Fragment = verticalList4Fragment)
        }
    }

}
