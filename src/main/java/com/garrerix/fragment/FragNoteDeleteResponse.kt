/*
 * Holds the Note fields returned when a note is deleted, the same four as the add response. invoke
 * fills a FragNoteDeleteResponse from a ResponseReader, and marshaller writes the fields in
 * RESPONSE_FIELDS order. The shared index is the only link between a field's name and its value.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType

data class FragNoteDeleteResponse(
  val __typename: String = "Note",
  val id: String,
  val recipeId: String,
  val comment: String
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
    writer.writeString(RESPONSE_FIELDS[2], this.recipeId)
    writer.writeString(RESPONSE_FIELDS[3], this.comment)
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("recipeId", "recipeId", null, false, null),
      ResponseField.forString("comment", "comment", null, false, null)
    )

    /**
     * trimMargin strips each line up to and including its leading bar, which leaves plain GraphQL
     * text for the fragment on Note.
     */
    val FRAGMENT_DEFINITION: String =
        """
        |fragment fragNoteDeleteResponse on Note {
        |  __typename
        |  id
        |  recipeId
        |  comment
        |}""".trimMargin()

    /**
     * __typename is read from the response rather than left at its default of Note, and like the
     * other three fields it throws if null.
     */
    operator fun invoke(reader: ResponseReader): FragNoteDeleteResponse = FragNoteDeleteResponse(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
      recipeId = reader.readString(RESPONSE_FIELDS[2])!!,
      comment = reader.readString(RESPONSE_FIELDS[3])!!
    )

    fun Mapper(): ResponseFieldMapper<FragNoteDeleteResponse> = ResponseFieldMapper { invoke(it) }
  }
}
