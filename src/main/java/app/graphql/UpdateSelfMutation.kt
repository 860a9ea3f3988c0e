/*
 * Sends the updateSelf GraphQL mutation with a single UpdateUserInput object as its input
 * variable. It reads back only the id of the updated user. The whole input object is serialized by
 * ModelAdapter.profileUpdateAdapter. rootField points at the selection definition kept in
 * app.graphql3.
 */
package app.graphql

import app.adapters.UpdateSelfAdapter
import app.graphql.adapter.ModelAdapter
import app.graphql.schema.SchemaTypes
import app.graphql.schema.UpdateUserInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import u5.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class UpdateSelfMutation(
  val input: UpdateUserInput,
) : Mutation<UpdateSelfMutation.Data> {
  override fun id(): String = app.graphql.UpdateSelfMutation.Companion.operationId
  override fun name(): String = app.graphql.UpdateSelfMutation.Companion.operationName
  override fun document(): String = app.graphql.UpdateSelfMutation.Companion.document
  override fun adapter(): Adapter<UpdateSelfMutation.Data> = UpdateSelfAdapter.obj()
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
    // The input is written as one nested JSON object through the wrapped profileUpdateAdapter
    // rather than field by field, so which fields appear is decided by that adapter.
    writer.name("input")
    ModelAdapter.profileUpdateAdapter.obj().toJson(writer, customScalarAdapters,
        input)
  }
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data",
    type = SchemaTypes.mutationType)
    .selections(selections = app.graphql3.UpdateSelfMutation.definition)
    .build()
  data class Data(
    val updateSelf: UpdateSelf?,
  ) : Mutation.Data
  /**
   * Only id is selected in the document, so this is all the reply carries about the updated user.
   */
  data class UpdateSelf(
    val id: String,
  )
  companion object {
    val document: String
      get() = """mutation updateSelf(${'$'}input: UpdateUserInput!) { updateSelf(input: ${'$'}input) { id } }"""
    const val operationId: String = "b24956d9718125cd8f92e9cf50e4607c7ea53af0ac9a6cb7d7057f1049840248"
    const val operationName: String = "updateSelf"
  }}
