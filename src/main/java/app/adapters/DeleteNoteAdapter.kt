/*
 * Converts the top-level data of DeleteRecipeNoteMutation between JSON and its Data object,
 * handing the nullable "deleteNote" field to DeleteNoteResultAdapter. fromJson leaves the field
 * null if its name never appears and returns Data once the name loop ends. toJson always writes
 * the "deleteNote" name, then lets the nullable wrapper write the nested value.
 */
package app.adapters

import app.graphql.DeleteRecipeNoteMutation
import graphql.api.Adapters
import graphql.api.CustomScalarAdapters
import graphql.api.ResponseAdapter
import graphql.json.JsonReader
import graphql.json.JsonWriter

object DeleteNoteAdapter : ResponseAdapter<DeleteRecipeNoteMutation.Data> {
    val RESPONSE_NAMES = listOf("deleteNote", )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRecipeNoteMutation.Data {
        var deleteNote: DeleteRecipeNoteMutation.DeleteNote? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> deleteNote = Adapters.nullable(
                    Adapters.obj(DeleteNoteResultAdapter, isLenient = true)
                ).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return DeleteRecipeNoteMutation.Data(
            deleteNote = deleteNote
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteRecipeNoteMutation.Data) {
        writer.name("deleteNote")
        Adapters.nullable(
            Adapters.obj(DeleteNoteResultAdapter, isLenient = true)
        ).toJson(writer, customScalarAdapters, value.deleteNote)
    }
}
