/*
 * Converts the updateNote object to and from UpdateRecipeNoteMutation.UpdateNote, which pairs
 * __typename with a note fragment. e scans for __typename and then passes the same reader to
 * RecipeCommentAdapter.fromResponse, and d writes __typename before the fragment.
 */
package app.adapters

import app.graphql.UpdateRecipeNoteMutation
import app.graphql2.RecipeCommentAdapter
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object NoteTypenameAdapter : a_2<UpdateRecipeNoteMutation.UpdateNote> {
    val RESPONSE_NAMES = u_2.U("__typename")
    override fun e(reader: e_2, customScalarAdapters: s_2): UpdateRecipeNoteMutation.UpdateNote {
        var _typename: String? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> _typename = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the same object, so go back to its start
        reader.U0()
        val noteFragment = RecipeCommentAdapter.fromResponse(reader, customScalarAdapters)
        return UpdateRecipeNoteMutation.UpdateNote(
            __typename = _typename ?: u_2.W(reader, "__typename"),
            noteFragment = noteFragment,
        )
    }

    override fun d(
        writer: f_2,
        customScalarAdapters: s_2,
        value: UpdateRecipeNoteMutation.UpdateNote
    ) {
        writer.f1("__typename")
        c_2.a.d(writer, customScalarAdapters, value.__typename)
        // No field name is written before this call, so the fragment's fields are written into the
        // same object as __typename.
        RecipeCommentAdapter.toResponse(writer, customScalarAdapters, value.noteFragment)
    }
}
