/*
 * Converts a GraphQL Note fragment between Apollo's response reader and writer and a Kotlin data
 * class. The companion's invoke, which Mapper wraps, reads the four fields by their index in
 * RESPONSE_FIELDS. marshaller writes them back using the same indices, so both sides depend on the
 * order of that array.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType

data class FragNoteUpdateResponse(
  val __typename: String = "Note",
  val id: String,
  val recipeId: String,
  val comment: String
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The id field is declared with CustomType.ID, so it is written through writeCustom, which
      // needs the cast to CustomTypeField.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], recipeId)
      writer.writeString(RESPONSE_FIELDS[3], comment)
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): FragNoteUpdateResponse {
      // Every field is declared non-nullable, so a null from the reader makes the !! throw
      // NullPointerException instead of building a partial object.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val recipeId = reader.readString(RESPONSE_FIELDS[2])!!
      val comment = reader.readString(RESPONSE_FIELDS[3])!!
      return FragNoteUpdateResponse(
        __typename = __typename,
        id = id,
        recipeId = recipeId,
        comment = comment)
    }

    fun Mapper(): ResponseFieldMapper<FragNoteUpdateResponse> = ResponseFieldMapper { invoke(it) }

    /**
     * trimMargin strips everything up to each '|', so the field lines of the fragment text keep a
     * two-space indent.
     */
    val FRAGMENT_DEFINITION: String = """fragment fragNoteUpdateResponse on Note {
        |  __typename
        |  id
        |  recipeId
        |  comment
        |}""".trimMargin()

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("recipeId", "recipeId", null, false, null),
      ResponseField.forString("comment", "comment", null, false, null)
    )
  }
}
