/*
 * Builds ScreenQuery.OnLandingFeatureContent5 in the companion's fromJson. It reads __typename,
 * then calls reader.U0, then runs SectionCodec.readSection on the same reader.
 * LandingFeatureContentAdapter uses SectionCodec.writeSection to write this kind of fragment for
 * AuthorDetailsQuery.
 */
package app.adapters

import app.graphql.ScreenQuery
import app.graphql2.SectionCodec

abstract class WidgetFragmentAdapter : u5.a_2<ScreenQuery.OnLandingFeatureContent5> {

    companion object {

        val RESPONSE_NAMES = listOf("__typename")

        fun fromJson(reader: y5.e_2, customScalarAdapters: u5.s_2): ScreenQuery.OnLandingFeatureContent5 {

            var __typename: String? = null

            while (true) {
                when (reader.T0(RESPONSE_NAMES)) {
                    0 -> __typename = u5.c_2.a.e(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This call comes between the __typename loop and SectionCodec.readSection.
            reader.U0()
            val landingFeatureContent5Fragment = SectionCodec.readSection(reader, customScalarAdapters)

            // A missing __typename is taken from z4.u_2.W(reader, "__typename").
            return ScreenQuery.OnLandingFeatureContent5(__typename = __typename ?: z4.u_2.W(reader, "__typename"), landingFeatureContent5Fragment = landingFeatureContent5Fragment)
        }
    }

}
