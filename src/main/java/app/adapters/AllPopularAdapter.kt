/*
 * Converts the object under cookProfiles to and from CookProfilesQuery.CookProfiles. e collects
 * all and popular in whatever order the reader yields them and builds the value after the loop,
 * and d writes both names in list order.
 */
package app.adapters

import app.graphql.CookProfilesQuery
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object AllPopularAdapter : a_2<CookProfilesQuery.CookProfiles> {
    /**
     * This order sets the indices in e, where all is 0 and popular is 1. A name added here needs
     * its own when branch, or its index falls to else and ends the loop early.
     */
    val RESPONSE_NAMES = u_2.V("all", "popular")
    override fun e(reader: e_2, customScalarAdapters: s_2): CookProfilesQuery.CookProfiles {
        var _all: String? = null
        var _popular: String? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> _all = c_2.e.e(reader, customScalarAdapters)
                1 -> _popular = c_2.e.e(reader, customScalarAdapters)
                else -> break
            }
        }
        return CookProfilesQuery.CookProfiles(_all, _popular)
    }

    override fun d(
        writer: f_2, customScalarAdapters: s_2, value: CookProfilesQuery.CookProfiles
    ) {
        writer.f1("all")
        c_2.e.d(writer, customScalarAdapters, value.all)
        writer.f1("popular")
        c_2.e.d(writer, customScalarAdapters, value.popular)
    }
}
