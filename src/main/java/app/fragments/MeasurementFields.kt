package app.fragments

import u5.k
import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes

/**
 * Selection field collection for reuse in the Measurement fragment.
 * Fields:
 *  measurement
 *  measurementDisplay
 *  unitOfMeasure
 *  weight
 */
object MeasurementFields {
    /**
     * MeasureFields uses this list under both imperial and metric. measurement and weight use
     * FLOAT_SCALAR, and the other two use stringType.
     */
    val fields: List<k> = listOf(
        k("measurement", DeviceTypes.FLOAT_SCALAR, null, emptyList(), emptyList(), emptyList()),
        k("measurementDisplay", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k("unitOfMeasure", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k("weight", DeviceTypes.FLOAT_SCALAR, null, emptyList(), emptyList(), emptyList()),
    )
}
