/*
 * Converts a rating summary between a GraphQL response and Kotlin data classes: an average, a
 * count and an optional list of per-value distributions. invoke reads each field by its index in
 * RESPONSE_FIELDS and builds every list item with Distribution's invoke. marshaller writes the
 * fields back in that same order and hands each item to Distribution.marshaller. distribution
 * defaults to null, so callers can build a summary without it.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class RatingSummaryFragment(
  val __typename: String = "RatingSummary",
  val average: Double?,
  val count: Int?,
  val distribution: List<Distribution?>? = null
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeDouble(RESPONSE_FIELDS[1], average)
    writer.writeInt(RESPONSE_FIELDS[2], count)
    // The ?. skips the loop when the list is null; a null item inside the list is written as a
    // null object.
    writer.writeList(RESPONSE_FIELDS[3], distribution) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * How many ratings have one rating value. Documents that select no distribution leave the
   * summary's list null.
   */
  data class Distribution(
    val __typename: String = "RatingDistribution",
    val RatingValue: Int?,
    val Count: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], RatingValue)
      writer.writeInt(RESPONSE_FIELDS[2], Count)
    }

    companion object {
      /**
       * The keys RatingValue and Count are capitalized here, and the response keys must match this
       * spelling exactly for readInt to find them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("RatingValue", "RatingValue", null, true, null),
        ResponseField.forInt("Count", "Count", null, true, null)
      )

      /**
       * The outer invoke calls this once for each element of the distribution list.
       */
      operator fun invoke(reader: ResponseReader): Distribution = Distribution(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        RatingValue = reader.readInt(RESPONSE_FIELDS[1]),
        Count = reader.readInt(RESPONSE_FIELDS[2])
      )
    }
  }

  companion object {
    /**
     * Index 3 is a nullable list whose items are read and written as Distribution objects.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forDouble("average", "average", null, true, null),
      ResponseField.forInt("count", "count", null, true, null),
      ResponseField.forList("distribution", "distribution", null, true, null)
    )

    /**
     * The text selects only __typename, average and count.
     */
    val FRAGMENT_DEFINITION: String = "fragment RatingSummaryFragment on RatingSummary {\n  __typename\n  average\n  count\n}"

    operator fun invoke(reader: ResponseReader): RatingSummaryFragment = RatingSummaryFragment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        average = reader.readDouble(RESPONSE_FIELDS[1]),
        count = reader.readInt(RESPONSE_FIELDS[2]),
        distribution = reader.readList<Distribution>(RESPONSE_FIELDS[3]) { listItemReader ->
          listItemReader.readObject<Distribution> { Distribution(it) }
        }
    )

    fun Mapper(): ResponseFieldMapper<RatingSummaryFragment> {
      return ResponseFieldMapper { invoke(it) }
    }
  }
}
