/*
 * Converts a rating summary between a GraphQL response and immutable Kotlin values, in both
 * directions. The companion's invoke reads __typename and the nullable ratingSummary object
 * through a ResponseReader, and passes the nested object to RatingSummary's own invoke. marshaller
 * writes the same fields back in the same order through a ResponseFieldMarshaller. Each class
 * keeps one RESPONSE_FIELDS table that both reading and writing index by position, so the table
 * must stay aligned with both directions.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class RatingAverageInfoFragment(
  val __typename: String = "RatingsAndReviews",
  val ratingSummary: RatingSummary?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // When ratingSummary is null, null is written for the field and no nested marshaller is built.
    writer.writeObject(RESPONSE_FIELDS[1], ratingSummary?.marshaller())
  }

  companion object {
    /**
     * The false flag marks __typename as non-null and true marks ratingSummary as nullable; index
     * 0 and index 1 are used by both invoke and marshaller.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("ratingSummary", "ratingSummary", null, true, null)
    )

    /**
     * Query text that selects the same fields that RESPONSE_FIELDS here and in RatingSummary
     * describe.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment RatingAverageInfoFragment on RatingsAndReviews {\n  __typename\n  ratingSummary {\n    __typename\n    count\n    average\n  }\n}"

    operator fun invoke(reader: ResponseReader): RatingAverageInfoFragment = RatingAverageInfoFragment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        ratingSummary = reader.readObject<RatingSummary>(RESPONSE_FIELDS[1]) { reader ->
          RatingSummary(reader)
        }
    )

    /**
     * Wraps invoke as a ResponseFieldMapper so Apollo can build one instance per response.
     */
    fun Mapper(): ResponseFieldMapper<RatingAverageInfoFragment> {
      return ResponseFieldMapper { invoke(it) }
    }
  }

  data class RatingSummary(
    val __typename: String = "RatingSummary",
    val count: Int?,
    val average: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // count and average may be null; each is passed to the writer as it stands.
      writer.writeInt(RESPONSE_FIELDS[1], count)
      writer.writeDouble(RESPONSE_FIELDS[2], average)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("count", "count", null, true, null),
        ResponseField.forDouble("average", "average", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RatingSummary = RatingSummary(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          count = reader.readInt(RESPONSE_FIELDS[1]),
          average = reader.readDouble(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<RatingSummary> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
