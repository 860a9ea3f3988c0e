/*
 * Converts ListNotesQuery.Data. Its single field, listNotesByRecipeId, is delegated to
 * ListNotesResultAdapter through u5.c_2.c with false and then u5.c_2.b, on both the e and d paths.
 */
package app.adapters

import app.graphql.ListNotesQuery

object ListNotesByRecipeIdAdapter : u5.a_2<ListNotesQuery.Data> {

    val RESPONSE_NAMES = listOf("listNotesByRecipeId")

    override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): ListNotesQuery.Data {

        var listNotesByRecipeId: app.graphql.ListNotesQuery.ListNotesByRecipeId? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // Only index 0 is handled. Any other result of reader.T0 ends the loop, and the
                // field stays null if its key was never seen.
                0 -> listNotesByRecipeId = u5.c_2.b(u5.c_2.c(ListNotesResultAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }

        return ListNotesQuery.Data( listNotesByRecipeId = listNotesByRecipeId )
    }

    override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: ListNotesQuery.Data) {
        writer.f1("listNotesByRecipeId")
        // This keeps the same wrapper chain as e, so the two paths match.
        u5.c_2.b(u5.c_2.c(ListNotesResultAdapter, false)).d(writer,
            customScalarAdapters, value.listNotesByRecipeId)
    }
}
