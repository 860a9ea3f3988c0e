/*
 * Top-level adapter for UpdateRecipeNoteMutation.Data. It delegates updateNote to
 * NoteTypenameAdapter, which reads __typename and then the note fragment from the same object.
 */
package app.adapters

import app.graphql.UpdateRecipeNoteMutation
import u5.a_2
import u5.c_2
import u5.s_2
import y5.e_2
import y5.f_2
import z4.u_2

internal object UpdateNoteAdapter : a_2<UpdateRecipeNoteMutation.Data> {
    val RESPONSE_NAMES = u_2.U("updateNote")
    override fun e(reader: e_2, customScalarAdapters: s_2): UpdateRecipeNoteMutation.Data {
        var _updateNote: UpdateRecipeNoteMutation.UpdateNote? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // The flag is true here; NoteTypenameAdapter's e calls reader.U0 before reading
                // its fragment, while the single-field adapters in this package are passed false.
                0 -> _updateNote = c_2.b(c_2.c(NoteTypenameAdapter, true)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateRecipeNoteMutation.Data(_updateNote)
    }

    override fun d(
        writer: f_2,
        customScalarAdapters: s_2,
        value: UpdateRecipeNoteMutation.Data
    ) {
        writer.f1("updateNote")
        c_2.b(c_2.c(NoteTypenameAdapter, true)).d(writer, customScalarAdapters, value.updateNote)
    }
}
