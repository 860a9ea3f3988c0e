/*
 * Describes the unfollowAuthor GraphQL mutation: `serializeVariables` writes the single required
 * input, `document` returns the mutation text, and `UnfollowAuthorAdapter` parses the response
 * into `Data`. The server field is unfollowCategory, aliased in the text as unfollowAuthor. That
 * alias is why `Data` names its field `unfollowAuthor` while `rootField` uses
 * `UnfollowCategoryMutation.definition`.
 */
package app.graphql

import app.adapters.UnfollowAuthorAdapter
import app.graphql.adapter.ModelAdapter
import app.graphql.schema.SchemaTypes
import app.graphql.schema.UnfollowCategoryInput
import app.graphql3.UnfollowCategoryMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import u5.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class UnfollowAuthorMutation(
  val input: UnfollowCategoryInput,
) : Mutation<UnfollowAuthorMutation.Data> {

  override fun adapter(): Adapter<Data> = UnfollowAuthorAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = SchemaTypes.mutationType).selections(selections = UnfollowCategoryMutation.definition).build()

  override fun document(): String = Companion.document()

  override fun id(): String = operationId

  override fun name(): String = operationName

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // `input` is not `Optional`, so it is always written, matching the non-null
    // `UnfollowCategoryInput!` variable. `followInputAdapter.obj()` writes it as a JSON object.
    writer.name("input")
    ModelAdapter.followInputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  /**
   * Holds the `followId` the server returns, which may be null.
   */
  data class UnfollowAuthor(
    val followId: String?,
  )

  data class Data(
    val unfollowAuthor: app.graphql.UnfollowAuthorMutation.UnfollowAuthor?,
  ) : Mutation.Data

  companion object {
    const val operationId: String =
        "fe55ebf75c3ee5d26580414f4eac0350703e7964379f3a04ea8fd0669bad834b"

    const val operationName: String = "unfollowAuthor"

    /**
     * The alias maps the unfollowCategory result onto the unfollowAuthor key that `Data` models.
     */
    fun document(): String = "mutation unfollowAuthor(${'$'}input: UnfollowCategoryInput!) { unfollowAuthor: unfollowCategory(input: ${'$'}input) { followId } }"
  }

}
