/*
 * Describes the GraphQL mutation DeleteRecipeNote, which sends a single ID variable, noteId, and
 * receives the deleted note through the NoteFragment fields. The operation name differs from the
 * root field deleteNote that it calls. DeleteNoteAdapter reads the response into Data.
 */
package app.graphql

import app.adapters.DeleteNoteAdapter
import app.graphql.schema.SchemaTypes
import app.graphql2.NoteFragment
import u5.D_2
import u5.E_2
import u5.a_2
import u5.c_2
import u5.k
import u5.s_2
import y5.f_2

data class DeleteRecipeNoteMutation(val noteId: String) : E_2<DeleteRecipeNoteMutation.Data> {
    override fun c() = OPERATION_ID_HASH
    override fun d() = text()
    override fun f() = OPERATION_NAME

    // Writes the "noteId" variable as JSON
    override fun e(
        writer: f_2,
        customScalarAdapters: s_2,
        withDefaultValues: Boolean
    ) {
        writer.f1("noteId")
        // The key matches $noteId in text(), which places that value inside an inline input object
        // as id.
        c_2.a.d(writer, customScalarAdapters, noteId)
    }

    override fun b(): a_2<Data> = c_2.c(DeleteNoteAdapter, false)

    // Root "data" field of the response, built on each call
    override fun a() = k(
        "data",
        SchemaTypes.mutationType,
        null,
        emptyList(),
        emptyList(),
        app.graphql3.DeleteNoteMutation.definition
    )

    companion object {
        const val OPERATION_ID_HASH = "1172512419824332aa5024b1d972a198d5ea882f78a51d75491fab2985d6f1dd"
        const val OPERATION_NAME = "DeleteRecipeNote"
        // The fragment definition follows the operation so that the document defines every
        // fragment it spreads.
        fun text() = "mutation DeleteRecipeNote(\$noteId: ID!) { deleteNote(input: { id: \$noteId } ) { __typename ...NoteFragment } }  fragment NoteFragment on Note { __typename id createdAt recipeId comment }"
    }

    data class Data(val deleteNote: DeleteNote?) : D_2

    data class DeleteNote(val __typename: String, val noteFragment: NoteFragment)
}
