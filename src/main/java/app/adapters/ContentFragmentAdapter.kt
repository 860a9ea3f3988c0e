/*
 * Builds a ScreenQuery.OnLearningContent from a reader. It first collects __typename, then calls
 * reader.U0, and then hands the same reader to ContentCarouselsAdapter.read for the fragment. The
 * abstract class adds no members of its own; all the work is in the companion's fromJson.
 */
package app.adapters

import app.graphql.ScreenQuery
import app.graphql2.ContentCarouselsAdapter

abstract class ContentFragmentAdapter : u5.a_2<ScreenQuery.OnLearningContent> {

    companion object {

        val RESPONSE_NAMES = listOf("__typename")

        fun fromJson(reader: y5.e_2, customScalarAdapters: u5.s_2): ScreenQuery.OnLearningContent {

            var __typename: String? = null

            while (true) {
                when (reader.T0(RESPONSE_NAMES)) {
                    0 -> __typename = u5.c_2.a.e(reader, customScalarAdapters)
                    else -> break
                }
            }

            // This call sits between the __typename loop and the fragment read, and that order is
            // kept by every fragment builder here.
            reader.U0()
            val learningContentFragment = ContentCarouselsAdapter.read(reader, customScalarAdapters)

            // When the loop never set __typename, the value comes from z4.u_2.W, given the reader
            // and the field name.
            return ScreenQuery.OnLearningContent(__typename = __typename ?: z4.u_2.W(reader, "__typename"), learningContentFragment = learningContentFragment)
        }
    }

}
