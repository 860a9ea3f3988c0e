/*
 * Sends the uploadAvatar GraphQL mutation with one imageType string and reads back a url. The
 * variable is always written as a non-null string, matching String! in the document. The response
 * selection comes from the same-named definition in app.graphql3.
 */
package app.graphql

import app.adapters.UploadAvatarAdapter
import app.graphql.schema.SchemaTypes
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import u5.Mutation
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class UploadAvatarMutation(
  val imageType: String,
) : Mutation<UploadAvatarMutation.Data> {
  override fun id(): String = app.graphql.UploadAvatarMutation.Companion.operationId
  override fun name(): String = app.graphql.UploadAvatarMutation.Companion.operationName
  override fun document(): String = app.graphql.UploadAvatarMutation.Companion.document
  override fun adapter(): Adapter<UploadAvatarMutation.Data> = UploadAvatarAdapter.obj()
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
    writer.name("imageType")
    StringAdapter.toJson(writer, customScalarAdapters, imageType)
  }
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data",
    type = SchemaTypes.mutationType)
    .selections(selections = app.graphql3.UploadAvatarMutation.definition)
    .build()
  /**
   * Both uploadAvatar and its url are nullable, so a caller must check two levels before using a
   * url.
   */
  data class Data(
    val uploadAvatar: UploadAvatar?,
  ) : Mutation.Data
  data class UploadAvatar(
    val url: String?,
  )
  companion object {
    /**
     * The imageType variable is placed inside an inline input object, so its key must stay
     * imageType to match serializeVariables.
     */
    val document: String
      get() = """mutation uploadAvatar(${'$'}imageType: String!) { uploadAvatar(input: { imageType: ${'$'}imageType } ) { url } }"""
    const val operationId: String = "00a8d173d5b49080a709c666116890fdef4e0dc92856f9ead780ac8cea52d136"
    const val operationName: String = "uploadAvatar"
  }}
