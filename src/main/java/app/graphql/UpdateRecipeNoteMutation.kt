/*
 * Sends the updateNote GraphQL mutation for one note identified by noteId, optionally setting its
 * recipeId and comment. It reads the updated note back through NoteFragment. serializeVariables
 * writes only the optional values a caller marked as present. The document carries the fragment
 * definition after the operation so the spread has something to resolve to.
 */
package app.graphql

import app.adapters.UpdateNoteAdapter
import app.graphql.schema.SchemaTypes
import app.graphql2.NoteFragment
import app.graphql3.UpdateNoteMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import u5.Mutation
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present

data class UpdateRecipeNoteMutation(
  val noteId: String,
  val recipeId: Optional<String?> = Optional.Absent,
  val comment: Optional<String?> = Optional.Absent,
) : Mutation<UpdateRecipeNoteMutation.Data> {
  override fun id(): String = app.graphql.UpdateRecipeNoteMutation.Companion.operationId
  override fun name(): String = app.graphql.UpdateRecipeNoteMutation.Companion.operationName
  override fun document(): String = app.graphql.UpdateRecipeNoteMutation.Companion.document
  override fun adapter(): Adapter<UpdateRecipeNoteMutation.Data> = UpdateNoteAdapter.obj()
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
    writer.name("noteId")
    StringAdapter.toJson(writer, customScalarAdapters, noteId)
    // Absent skips the key entirely, while Present(null) writes an explicit null. For example,
    // UpdateRecipeNoteMutation("n1", comment = Optional.Present(null)) sends noteId "n1" and
    // comment null, with no recipeId key at all.
    if (recipeId is Optional.Present) {
      writer.name("recipeId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, recipeId)
    }
    if (comment is Optional.Present) {
      writer.name("comment")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, comment)
    }
  }
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data",
    type = SchemaTypes.mutationType)
    .selections(selections = UpdateNoteMutation.definition)
    .build()
  data class Data(
    val updateNote: UpdateNote?,
  ) : Mutation.Data
  /**
   * Holds __typename beside the NoteFragment fields (id, createdAt, recipeId, comment) selected
   * through the fragment spread.
   */
  data class UpdateNote(
    val __typename: String,
    val noteFragment: NoteFragment,
  )
  companion object {
    /**
     * The fragment text must be present because the selection refers to ...NoteFragment by name.
     * The variables here are nullable, which matches the optional Kotlin parameters.
     */
    val document: String
      get() = """mutation UpdateRecipeNote(${'$'}noteId: ID!, ${'$'}recipeId: String, ${'$'}comment: String) { updateNote(input: { id: ${'$'}noteId recipeId: ${'$'}recipeId comment: ${'$'}comment } ) { __typename ...NoteFragment } }  fragment NoteFragment on Note { __typename id createdAt recipeId comment }"""
    const val operationId: String = "3830d3c80ead56b59213ac7185ed11cebf6967e37f927558c4b0870ab6d85f9a"
    const val operationName: String = "UpdateRecipeNote"
  }}
