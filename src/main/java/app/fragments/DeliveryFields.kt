package app.fragments

import u5.k
import app.graphql.schema.SchemaTypes

/**
 * Selection field collection for reuse in the Meta fragment.
 * Fields:
 *  deliveryId
 *  deliveryKey
 *  name
 *  schema
 *  url
 */
object DeliveryFields {
    /**
     * MeasureFields pulls this list in as "Meta" under product._meta. All five entries use
     * stringType and have no nesting. Their order differs from the doc listing.
     */
    val fields: List<k> = listOf(
        k("name", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k("schema", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k("deliveryKey", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k("deliveryId", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k("url", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList())
    )
}
