/*
 * Converts one note hit, ListNotesQuery.Hit, which ListNotesResultAdapter uses for each element of
 * hits. e collects __typename, calls reader.U0, and reads the note fragment with
 * RecipeCommentAdapter.read. d writes __typename and then calls RecipeCommentAdapter.write. The
 * steps match CreateNoteDataAdapter, and only the result type differs.
 */
package app.adapters

import app.graphql.ListNotesQuery
import app.graphql2.NoteFragment
import app.graphql2.RecipeCommentAdapter

object SearchHitAdapter : u5.a_2<ListNotesQuery.Hit> {

    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): ListNotesQuery.Hit {

        var typename: String? = null
        var noteFragment: NoteFragment? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> typename = u5.c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }

        // This sits between the __typename loop and the fragment read on the same reader.
        reader.U0()

        noteFragment = RecipeCommentAdapter.read(reader, customScalarAdapters)

        // If the loop never set typename, z4.u_2.W supplies the value.
        return ListNotesQuery.Hit(
            __typename = typename ?: z4.u_2.W(reader, "__typename"),
            noteFragment = noteFragment
        )
    }

    override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: ListNotesQuery.Hit) {
        writer.f1("__typename")
        u5.c_2.a.d(writer, customScalarAdapters, value.__typename)

        // write value.noteFragment
        RecipeCommentAdapter.FIELD_NAMES
        RecipeCommentAdapter.write(writer, customScalarAdapters, value.noteFragment)
    }
}
