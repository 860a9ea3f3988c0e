/*
 * Sends the unsaveContent GraphQL mutation. The two constructor values go out as the recipeId and
 * type variables, and the document maps them onto the input's contentId and contentType. The
 * identity methods read the companion constants. rootField supplies the selection set from
 * UnsaveContentMutation.definition, which is used to read the reply into Data.
 */
package app.graphql

import app.adapters.UnsaveContentAdapter
import app.graphql.schema.SchemaTypes
import app.graphql3.UnsaveContentMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import u5.Mutation
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class UnsaveRecipesMutation(
  val recipeId: String,
  val type: String,
) : Mutation<UnsaveRecipesMutation.Data> {
  override fun id(): String = app.graphql.UnsaveRecipesMutation.Companion.operationId
  override fun name(): String = app.graphql.UnsaveRecipesMutation.Companion.operationName
  override fun document(): String = app.graphql.UnsaveRecipesMutation.Companion.document
  override fun adapter(): Adapter<UnsaveRecipesMutation.Data> = UnsaveContentAdapter.obj()
  /**
   * Both variables are written every time because the document declares them non-null (ID! and
   * String!). The JSON keys must equal the $-names in the document.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
    writer.name("recipeId")
    StringAdapter.toJson(writer, customScalarAdapters, recipeId)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, type)
  }
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data",
    type = SchemaTypes.mutationType)
    .selections(selections = UnsaveContentMutation.definition)
    .build()
  /**
   * unsaveContent is nullable, so a reply with no result still yields a Data, just with a null
   * field.
   */
  data class Data(
    val unsaveContent: UnsaveContent?,
  ) : Mutation.Data
  data class UnsaveContent(
    val contentId: String,
  )
  companion object {
    /**
     * The ${'$'} escapes stop the GraphQL variable markers from being read as Kotlin string
     * templates.
     */
    val document: String
      get() = """mutation unsaveRecipes(${'$'}recipeId: ID!, ${'$'}type: String!) { unsaveContent(input: { contentId: ${'$'}recipeId contentType: ${'$'}type } ) { contentId } }"""
    const val operationId: String = "c406a4c319b0a9f0a6c9746125610f748a677061682614fb1b2e58b5574dabb0"
    const val operationName: String = "unsaveRecipes"
  }}
