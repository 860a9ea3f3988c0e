/*
 * Reads and writes the Note fields returned when a note is added, which leave out createdAt.
 * invoke builds a FragNoteAddResponse from a ResponseReader and marshaller writes it back. Both
 * index into RESPONSE_FIELDS, so all three must keep the same order.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType

data class FragNoteAddResponse(
  val __typename: String = "Note",
  val id: String,
  val recipeId: String,
  val comment: String
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    // This cast holds only because index 1 is the ID entry; reordering RESPONSE_FIELDS would make
    // it fail with ClassCastException.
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

    val FRAGMENT_DEFINITION: String =
        """
        |fragment fragNoteAddResponse on Note {
        |  __typename
        |  id
        |  recipeId
        |  comment
        |}""".trimMargin()

    /**
     * All four fields are non-null, so a null from the reader for any of them throws at its !!.
     */
    operator fun invoke(reader: ResponseReader): FragNoteAddResponse = FragNoteAddResponse(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
      recipeId = reader.readString(RESPONSE_FIELDS[2])!!,
      comment = reader.readString(RESPONSE_FIELDS[3])!!
    )

    /**
     * Mapper wraps invoke so that code expecting a ResponseFieldMapper can parse this fragment.
     */
    fun Mapper(): ResponseFieldMapper<FragNoteAddResponse> = ResponseFieldMapper { invoke(it) }
  }
}
