/*
 * Builds ScreenQuery.OnLandingFeatureContent1 in the companion's fromJson. It reads __typename
 * first, then calls reader.U0, then runs HeadlineSectionAdapter.read on the same reader for the
 * fragment. The abstract class declares no members of its own.
 */
package app.adapters

import app.graphql.ScreenQuery
import app.graphql2.HeadlineSectionAdapter

abstract class TypenameFragmentAdapter : u5.a_2<ScreenQuery.OnLandingFeatureContent1> {

    companion object {

        val RESPONSE_NAMES = listOf("__typename")

        fun fromJson(reader: y5.e_2, customScalarAdapters: u5.s_2): ScreenQuery.OnLandingFeatureContent1 {

            var __typename: String? = null

            while (true) {
                when (reader.T0(RESPONSE_NAMES)) {
                    0 -> __typename = u5.c_2.a.e(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This follows the __typename loop and precedes the fragment read, as in the other
            // fragment builders.
            reader.U0()
            val landingFeatureContent1Fragment = HeadlineSectionAdapter.read(reader, customScalarAdapters)

            // __typename falls back to z4.u_2.W when the loop did not set it.
            return ScreenQuery.OnLandingFeatureContent1(__typename = __typename ?: z4.u_2.W(reader, "__typename"), landingFeatureContent1Fragment = landingFeatureContent1Fragment)
        }
    }

}
