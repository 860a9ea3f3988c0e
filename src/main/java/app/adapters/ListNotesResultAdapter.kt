/*
 * Converts one page of notes, ListNotesQuery.ListNotesByRecipeId, which holds __typename, a hits
 * list and a nextToken. SearchHitAdapter handles each hit, and d writes the three fields in the
 * order of RESPONSE_NAMES.
 */
package app.adapters

import app.graphql.ListNotesQuery

object ListNotesResultAdapter : u5.a_2<ListNotesQuery.ListNotesByRecipeId> {

    /**
     * The positions here match the when branches in e: 0 is __typename, 1 is hits and 2 is
     * nextToken.
     */
    val RESPONSE_NAMES = listOf("__typename", "hits", "nextToken")

    override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): ListNotesQuery.ListNotesByRecipeId {

        var typename: String? = null
        var hits: List<app.graphql.ListNotesQuery.Hit?>? = null
        var nextToken: String? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> typename = u5.c_2.a.e(reader, customScalarAdapters)
                // hits nests four wrappers around SearchHitAdapter to give the type List<Hit?>?,
                // and d must use the same nesting.
                1 -> hits = u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(SearchHitAdapter, true)))).e(reader, customScalarAdapters)
                2 -> nextToken = u5.c_2.e.e(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only __typename has a fallback, through z4.u_2.W. hits and nextToken stay null when
        // their keys are absent.
        return ListNotesQuery.ListNotesByRecipeId(__typename = typename ?: z4.u_2.W(reader, "__typename"),
            hits = hits,
            nextToken = nextToken)
    }

    override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: ListNotesQuery.ListNotesByRecipeId) {
        writer.f1("__typename")
        u5.c_2.a.d(writer, customScalarAdapters, value.__typename)
        writer.f1("hits")
        u5.c_2.b(u5.c_2.a(u5.c_2.b(u5.c_2.c(SearchHitAdapter, true)))).d(writer,
            customScalarAdapters, value.hits)
        writer.f1("nextToken")
        u5.c_2.e.d(writer, customScalarAdapters, value.nextToken)
    }
}
