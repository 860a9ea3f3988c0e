/*
 * Describes one GraphQL query that lists enumerations for an optional language, supplying its
 * name, query text and a fixed hash string, writing its single variable only when given, and
 * handing EnumerationsQueryAdapter to b(). The nested Data, ListEnumerationsByLanguage and Hit
 * classes follow the nesting of the document's selection, where each hit carries a typename plus
 * EnumerationFragment fields.
 */
package app.graphql

import app.adapters.EnumerationsQueryAdapter
import app.graphql.schema.ApiTypes
import app.graphql2.EnumerationFragment
import app.graphql3.EnumerationListQuery
import com.apollographql.apollo.api.Optional
import u5.M_2
import u5.N_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

public data class ListEnumerationByLanguageQuery(
    public val language: Optional<String?> = Optional.Absent,
) : N_2<ListEnumerationByLanguageQuery.Data> {
    override fun c(): String = OPERATION_HASH

    override fun f(): String = OPERATION_NAME

    override fun d(): String = document()

    public override fun e(
        writer: f_2,
        customScalarAdapters: s_2,
        withDefaultValues: Boolean,
    ) {
        // An absent language is left out of the variables.
        if (language is Optional.Present) {
            // Present may wrap a null, so an explicit null still writes the language key and
            // value, while Absent writes nothing at all.
            writer.f1("language")
            c_2.d(c_2.e)
                .l(writer, customScalarAdapters, language)
        }
    }

    public override fun b(): a_2<Data> = c_2.c(EnumerationsQueryAdapter, false)

    public override fun a(): k = k(
        "data",
        ApiTypes.QUERY_TYPE,
        null,
        emptyList(),
        emptyList(),
        EnumerationListQuery.selections,
    )

    public data class Hit(
        public val __typename: String,
        public val enumerationFragment: EnumerationFragment,
    )

    public data class ListEnumerationsByLanguage(
        public val hits: List<Hit?>?,
    )

    public data class Data(
        public val listEnumerationsByLanguage: ListEnumerationsByLanguage?,
    ) : M_2

    public companion object {
        public const val OPERATION_HASH: String = "7c589e38ad11ffc30003b4ad728dc84c7f50f2ae272015b7df2073e1fd47bf06"

        public const val OPERATION_NAME: String = "listEnumerationByLanguage"

        /**
         * The operation text is followed by both fragment definitions, so the EnumerationFragment
         * spread, and the EnumerationPairFragment spread inside it, both resolve within this one
         * string.
         */
        public fun document(): String =
            "query listEnumerationByLanguage(\$language: String) { listEnumerationsByLanguage(language: \$language) { hits { __typename ...EnumerationFragment } } }  fragment EnumerationPairFragment on EnumerationPair { key iconUrl photoUrl displayString isActive }  fragment EnumerationFragment on Enumeration { name language values { __typename ...EnumerationPairFragment } }"
    }
}
