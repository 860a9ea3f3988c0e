/*
 * Converts AuthorDetailsQuery.Avatar, which is a single optional url string.
 */
package app.adapters

import app.graphql.AuthorDetailsQuery

object UrlAdapter : u5.a_2<AuthorDetailsQuery.Avatar> {

    val RESPONSE_NAMES = listOf("url")

    override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): AuthorDetailsQuery.Avatar {

        var url: String? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // url uses u5.c_2.e and has no fallback, so a missing key leaves it null, unlike
                // the required id in IdInputAdapter.
                0 -> url = u5.c_2.e.e(reader, customScalarAdapters)
                else -> break
            }
        }

        return AuthorDetailsQuery.Avatar( url = url )
    }

    override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: AuthorDetailsQuery.Avatar) {
        writer.f1("url")
        u5.c_2.e.d(writer, customScalarAdapters, value.url)
    }
}
