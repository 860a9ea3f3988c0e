/*
 * Maps a GraphQL PageInfo fragment, an endCursor string plus a hasNextPage flag, to and from an
 * immutable value. invoke and Mapper read it from a ResponseReader, and marshaller writes it back;
 * both index RESPONSE_FIELDS in the same order.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class FragPageInfo(
  val __typename: String = "PageInfo",
  val endCursor: String,
  val hasNextPage: Boolean
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], endCursor)
      writer.writeBoolean(RESPONSE_FIELDS[2], hasNextPage)
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): FragPageInfo {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val endCursor = reader.readString(RESPONSE_FIELDS[1])!!
      // readBoolean returns a nullable Boolean, so the !! turns an absent hasNextPage into an
      // exception rather than a default of false.
      val hasNextPage = reader.readBoolean(RESPONSE_FIELDS[2])!!
      return FragPageInfo(
        __typename = __typename,
        endCursor = endCursor,
        hasNextPage = hasNextPage)
    }

    fun Mapper(): ResponseFieldMapper<FragPageInfo> = ResponseFieldMapper { invoke(it) }

    val FRAGMENT_DEFINITION: String = """fragment fragPageInfo on PageInfo {
        |  __typename
        |  endCursor
        |  hasNextPage
        |}""".trimMargin()

    /**
     * The order here fixes the indices that invoke and marshaller both use: 0 is __typename, 1 is
     * endCursor and 2 is hasNextPage.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("endCursor", "endCursor", null, false, null),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null)
    )
  }
}
