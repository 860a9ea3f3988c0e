package app.fragments

import u5.k
import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes

/**
 * Selection field collection for reuse in the RatingSummary fragment.
 * Fields:
 *  average count
 */
object RatingSummaryFields {
    /**
     * RatingsFields pulls this list in under "RatingSummary". average uses FLOAT_SCALAR and count
     * uses intType.
     */
    val fields: List<k> = listOf(
        k("average", DeviceTypes.FLOAT_SCALAR, null, emptyList(), emptyList(), emptyList()),
        k("count", SchemaTypes.intType, null, emptyList(), emptyList(), emptyList())
    )
}
