/*
 * Converts AddRecipeNoteMutation.CreateNote. e takes __typename from the reader, calls reader.U0,
 * and passes the same reader to RecipeCommentAdapter.read for the note fragment. d writes
 * __typename and then calls RecipeCommentAdapter.write for that fragment.
 * CreateNoteMutationAdapter uses this object for its createNote field.
 */
package app.adapters

import app.graphql.AddRecipeNoteMutation
import app.graphql2.NoteFragment
import app.graphql2.RecipeCommentAdapter

object CreateNoteDataAdapter : u5.a_2<AddRecipeNoteMutation.CreateNote> {

    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun e(reader: y5.e_2, customScalarAdapters: u5.s_2): AddRecipeNoteMutation.CreateNote {

        var typename: String? = null
        var noteFragment: NoteFragment? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> typename = u5.c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }

        // This runs after the loop and before RecipeCommentAdapter.read, which reads from the same
        // reader.
        reader.U0()

        noteFragment = RecipeCommentAdapter.read(reader, customScalarAdapters)

        return AddRecipeNoteMutation.CreateNote(
            __typename = typename ?: z4.u_2.W(reader, "__typename"),
            noteFragment = noteFragment
        )
    }

    override fun d(writer: y5.f_2, customScalarAdapters: u5.s_2, value: AddRecipeNoteMutation.CreateNote) {
        writer.f1("__typename")
        u5.c_2.a.d(writer, customScalarAdapters, value.__typename)

        // write value.noteFragment
        RecipeCommentAdapter.FIELD_NAMES
        // The fragment fields follow __typename in the output, matching the order in which e reads
        // them.
        RecipeCommentAdapter.write(writer, customScalarAdapters, value.noteFragment)
    }

}
