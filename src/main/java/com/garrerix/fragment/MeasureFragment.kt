/*
 * Converts the Measure fragment between response data and a data class. The companion's
 * RESPONSE_FIELDS table is shared by reading in invoke and writing in marshaller, and both address
 * fields by the same indexes. FRAGMENT_DEFINITION is the query text for the same six fields, so a
 * field added or removed has to change the table, both methods, the constructor and that text
 * together.
 */
package com.garrerix.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * One measure from a response; __typename defaults to Measure and is the only property that cannot
 * be null.
 */
data class MeasureFragment(
  val __typename: String = "Measure",
  val measurement: Double?,
  val measurementDisplay: String?,
  @Deprecated(
    message = "Prefer to use `Measure.unitOfMeasure`")
  val metricUnitOfMeasure: String?,
  val unitOfMeasure: String?,
  val weight: Double?
) : GraphqlFragment {
  /**
   * Each value is written against the field at the same index, so reordering RESPONSE_FIELDS
   * without changing these indexes would write values under the wrong names.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeDouble(RESPONSE_FIELDS[1], measurement)
    writer.writeString(RESPONSE_FIELDS[2], measurementDisplay)
    writer.writeString(RESPONSE_FIELDS[3], metricUnitOfMeasure)
    writer.writeString(RESPONSE_FIELDS[4], unitOfMeasure)
    writer.writeDouble(RESPONSE_FIELDS[5], weight)
  }

  companion object {
    /**
     * Only __typename passes false as its optional flag; the other five fields pass true, matching
     * the nullable properties.
     */
    internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forDouble("measurement", "measurement", null, true, null),
      ResponseField.forString("measurementDisplay", "measurementDisplay", null, true, null),
      ResponseField.forString("metricUnitOfMeasure", "metricUnitOfMeasure", null, true, null),
      ResponseField.forString("unitOfMeasure", "unitOfMeasure", null, true, null),
      ResponseField.forDouble("weight", "weight", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = """
    fragment MeasureFragment on Measure {
      __typename
      measurement
      measurementDisplay
      metricUnitOfMeasure
      unitOfMeasure
      weight
    }
    """.trimIndent()

    operator fun invoke(reader: ResponseReader): MeasureFragment {
      // The !! throws if the reader returns null for __typename, the one field the table marks as
      // not optional.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val measurement = reader.readDouble(RESPONSE_FIELDS[1])
      val measurementDisplay = reader.readString(RESPONSE_FIELDS[2])
      val metricUnitOfMeasure = reader.readString(RESPONSE_FIELDS[3])
      val unitOfMeasure = reader.readString(RESPONSE_FIELDS[4])
      val weight = reader.readDouble(RESPONSE_FIELDS[5])
      return MeasureFragment(
        __typename = __typename,
        measurement = measurement,
        measurementDisplay = measurementDisplay,
        metricUnitOfMeasure = metricUnitOfMeasure,
        unitOfMeasure = unitOfMeasure,
        weight = weight
      )
    }

    /**
     * Wraps invoke in a ResponseFieldMapper for callers that need a mapper object.
     */
    fun Mapper(): ResponseFieldMapper<MeasureFragment> = ResponseFieldMapper { responseReader ->
      MeasureFragment.invoke(responseReader)
    }
  }
}
