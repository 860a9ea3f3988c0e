/*
 * Converts a deleted-note result between JSON and DeleteRecipeNoteMutation.DeleteNote. The
 * typename is read in one pass, then the reader is rewound and RecipeCommentAdapter reads the same
 * object into noteFragment. The fragment is read on every call, with no typename check. Writing
 * puts __typename first and then the fragment's fields into the same object.
 */
package app.adapters

import app.graphql.DeleteRecipeNoteMutation
import app.graphql2.RecipeCommentAdapter
import graphql.api.Adapters
import graphql.api.CustomScalarAdapters
import graphql.api.ResponseAdapter
import graphql.json.JsonReader
import graphql.json.JsonWriter
import graphql.util.AdapterUtils

object DeleteNoteResultAdapter : ResponseAdapter<DeleteRecipeNoteMutation.DeleteNote> {
    val RESPONSE_NAMES = listOf("__typename", )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRecipeNoteMutation.DeleteNote {
        var __typename: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        val result0 = RecipeCommentAdapter.read(reader, customScalarAdapters)

        return DeleteRecipeNoteMutation.DeleteNote(
            __typename = __typename ?: AdapterUtils.missingField(reader, "__typename"),
            noteFragment = result0
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteRecipeNoteMutation.DeleteNote) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        RecipeCommentAdapter.FIELD_NAMES

        RecipeCommentAdapter.write(writer, customScalarAdapters, value.noteFragment)
    }
}
