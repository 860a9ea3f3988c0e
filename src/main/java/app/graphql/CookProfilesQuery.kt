/*
 * Describes the GraphQL query cookProfiles, which takes no variables and selects the all and
 * popular fields of cookProfiles. The companion holds the operation id, name and text that c, f
 * and d return. CookProfilesAdapter reads the response into Data. a() attaches the selection
 * definition from the imported selections class under a root data field on the query type.
 */
package app.graphql

import app.adapters.CookProfilesAdapter
import app.graphql.schema.ApiTypes
import app.graphql3.CookProfilesQuery as CookProfilesQuerySelections
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

class CookProfilesQuery : N_2<CookProfilesQuery.Data> {
    override fun c() = OPERATION_ID_HASH
    override fun d() = text()
    override fun f() = OPERATION_NAME

    // The query has no variables to write
    override fun e(
        writer: f_2,
        customScalarAdapters: s_2,
        withDefaultValues: Boolean
    ) = Unit

    override fun b(): a_2<Data> = c_2.c(CookProfilesAdapter, false)

    // Root "data" field of the response, built on each call
    override fun a() = k(
        "data",
        ApiTypes.QUERY_TYPE,
        null,
        emptyList(),
        emptyList(),
        CookProfilesQuerySelections.definition
    )

    /**
     * The class has no state, so every instance equals every other instance of the class, and
     * hashCode comes from the class so that it agrees with equals.
     */
    override fun equals(other: Any?) = this === other || other != null && other::class == this::class
    override fun hashCode() = CookProfilesQuery::class.hashCode()
    companion object {
        const val OPERATION_ID_HASH = "f2daa040e5ecb5643468029277a4eeff0f2d6bb9b07a2e034e4a9a60d606d8ce"
        const val OPERATION_NAME = "cookProfiles"
        fun text() = "query cookProfiles { cookProfiles { all popular } }"
    }

    data class Data(val cookProfiles: CookProfiles?) : M_2

    data class CookProfiles(val all: String?, val popular: String?)
}
