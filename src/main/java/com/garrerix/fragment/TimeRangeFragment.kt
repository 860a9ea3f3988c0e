/*
 * Converts a TimeRange GraphQL fragment to and from Apollo responses: invoke builds an instance
 * from a reader, and marshaller writes it back, with both using the same RESPONSE_FIELDS entries
 * by position.
 */
package com.garrerix.fragment

data class TimeRangeFragment(
  val __typename: String = "TimeRange",
  val minTime: Int?,
  val maxTime: Int?
) : com.apollographql.apollo.api.GraphqlFragment {
  override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
    return com.apollographql.apollo.api.internal.ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // minTime and maxTime may be null, which matches the optional flag on their field
      // definitions.
      writer.writeInt(RESPONSE_FIELDS[1], minTime)
      writer.writeInt(RESPONSE_FIELDS[2], maxTime)
    }
  }

  companion object {
    /**
     * invoke and marshaller share indices 0 to 2, so reordering these entries would swap values.
     */
    private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null,
          false, null),
      com.apollographql.apollo.api.ResponseField.forInt("minTime", "minTime", null, true, null),
      com.apollographql.apollo.api.ResponseField.forInt("maxTime", "maxTime", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = "fragment TimeRangeFragment on TimeRange {\n" +
        "  __typename\n" +
        "  minTime\n" +
        "  maxTime\n" +
        "}"

    operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
        TimeRangeFragment {
      return TimeRangeFragment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        minTime = reader.readInt(RESPONSE_FIELDS[1]),
        maxTime = reader.readInt(RESPONSE_FIELDS[2])
      )
    }

    /**
     * Wraps invoke so Apollo can parse through a ResponseFieldMapper.
     */
    fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<TimeRangeFragment> =
        com.apollographql.apollo.api.internal.ResponseFieldMapper { reader ->
      invoke(reader)
    }
  }
}
