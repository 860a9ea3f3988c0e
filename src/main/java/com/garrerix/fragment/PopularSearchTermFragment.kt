/*
 * Holds the data selected by the PopularSearchTermFragment GraphQL fragment: a nullable query
 * string and a nullable integer popularity. RESPONSE_FIELDS is shared by invoke, which reads a
 * ResponseReader, and marshaller, which writes the fields back. Both address the fields by the
 * same indexes.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class PopularSearchTermFragment(
  val __typename: String = "PopularSearchTerm",
  val query: String?,
  val popularity: Int?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], query)
          // popularity may be null, which matches its field being declared optional.
          writer.writeInt(RESPONSE_FIELDS[2], popularity)
        }

  companion object {
    val FRAGMENT_DEFINITION: String =
        """
    |fragment PopularSearchTermFragment on PopularSearchTerm {
    |  __typename
    |  query
    |  popularity
    |}
    """.trimMargin()

    /**
     * Changing the order here shifts the indexes used by both invoke and marshaller.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("query", "query", null, true, null),
        ResponseField.forInt("popularity", "popularity", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): PopularSearchTermFragment {

      // __typename is forced non-null with !!, while query and popularity keep whatever null the
      // reader returns.
      return PopularSearchTermFragment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          query = reader.readString(RESPONSE_FIELDS[1]),
          popularity = reader.readInt(RESPONSE_FIELDS[2])
      )
    }

    fun Mapper(): ResponseFieldMapper<PopularSearchTermFragment> = ResponseFieldMapper { invoke(it)
        }
  }
}
