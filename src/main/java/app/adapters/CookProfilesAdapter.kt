/*
 * Top-level adapter for CookProfilesQuery.Data. It reads or writes the cookProfiles field and
 * hands the nested object to AllPopularAdapter through the same wrapper chain in both directions.
 */
package app.adapters

import app.graphql.CookProfilesQuery
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object CookProfilesAdapter : a_2<CookProfilesQuery.Data> {
    val RESPONSE_NAMES = u_2.U("cookProfiles")
    override fun e(reader: e_2, customScalarAdapters: s_2): CookProfilesQuery.Data {
        var _cookProfiles: CookProfilesQuery.CookProfiles? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // Keep this chain around AllPopularAdapter identical to the one in d, so reading
                // and writing treat cookProfiles alike.
                0 -> _cookProfiles = c_2.b(c_2.c(AllPopularAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return CookProfilesQuery.Data(_cookProfiles)
    }

    override fun d(
        writer: f_2, customScalarAdapters: s_2, value: CookProfilesQuery.Data
    ) {
        writer.f1("cookProfiles")
        c_2.b(c_2.c(AllPopularAdapter, false)).d(writer, customScalarAdapters, value.cookProfiles)
    }
}
