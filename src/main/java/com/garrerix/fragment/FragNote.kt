/*
 * Converts a GraphQL Note fragment between a response and a FragNote value. invoke reads each
 * field through a ResponseReader, and marshaller writes the same fields back out. Both work by
 * index into RESPONSE_FIELDS, so the array order, the reads and the writes must stay in step.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garrerix.type.CustomType

data class FragNote(
  val __typename: String = "Note",
  val id: String,
  val createdAt: Any?,
  val recipeId: String,
  val comment: String
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
    // createdAt is the only nullable field here, so it is written as is, null included.
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this.createdAt)
    writer.writeString(RESPONSE_FIELDS[3], this.recipeId)
    writer.writeString(RESPONSE_FIELDS[4], this.comment)
  }

  companion object {
    /**
     * marshaller and invoke both rely on this index order. The optional flag is true only for
     * createdAt.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forCustomType("createdAt", "createdAt", null, true,
          CustomType.AWSDATETIME, null),
      ResponseField.forString("recipeId", "recipeId", null, false, null),
      ResponseField.forString("comment", "comment", null, false, null)
    )

    val FRAGMENT_DEFINITION: String =
        """
        |fragment fragNote on Note {
        |  __typename
        |  id
        |  createdAt
        |  recipeId
        |  comment
        |}""".trimMargin()

    /**
     * Every field except createdAt is forced with !!, so a response missing any of them throws
     * NullPointerException instead of building a partial note.
     */
    operator fun invoke(reader: ResponseReader): FragNote = FragNote(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
      createdAt = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as
          ResponseField.CustomTypeField),
      recipeId = reader.readString(RESPONSE_FIELDS[3])!!,
      comment = reader.readString(RESPONSE_FIELDS[4])!!
    )

    fun Mapper(): ResponseFieldMapper<FragNote> = ResponseFieldMapper { invoke(it) }
  }
}
