/*
 * Declares the list for one recipe measure, reaching into the ingredient's product. imperial and
 * metric share the same measureType and the same two nested entries, a __typename plus
 * MeasurementFields.fields under "Measure", so both carry identical subfields. ingredient nests
 * name and product. product nests _meta, which pulls DeliveryFields.fields under "Meta", and
 * productData, which holds only sku.
 */
package app.fragments

import W7.e_2
import u5.k
import u5.l
import app.graphql.schema.ApiTypes
import app.graphql.schema.ProductType
import app.graphql.schema.SchemaTypes

/**
 * Selection field collection for reuse in the Measure fragment.
 * Fields:
 *  imperial
 *  metric
 *  unitOfMeasure
 *  ingredient
 */
object MeasureFields {
    /**
     * unitOfMeasure appears both at this top level and inside MeasurementFields.fields, so
     * imperial and metric each carry their own copy beside this one. No entry in this list wraps
     * its type in e_2.a or e_2.b; only the __typename entries nested under imperial, metric and
     * _meta use e_2.b. The MeasurementFields and DeliveryFields lists are read when this object is
     * first initialized.
     */
    val fields: List<k> = listOf(
        k(
            "imperial",
            SchemaTypes.measureType,
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                l("Measure", listOf("Measure"), MeasurementFields.fields),
            )
        ),
        k(
            "metric",
            SchemaTypes.measureType,
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                l("Measure", listOf("Measure"), MeasurementFields.fields),
            )
        ),
        k("unitOfMeasure", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k(
            "ingredient",
            ApiTypes.RECIPE_INGREDIENT_TYPE,
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("name", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                k(
                    "product",
                    ProductType.PRODUCT,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(
                        k(
                            "_meta",
                            SchemaTypes.metaType,
                            null,
                            emptyList(),
                            emptyList(),
                            listOf(
                                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                                l("Meta", listOf("Meta"), DeliveryFields.fields),
                            )
                        ),
                        k(
                            "productData",
                            ApiTypes.PRODUCT_DATA,
                            null,
                            emptyList(),
                            emptyList(),
                            listOf(
                                k("sku", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                            )
                        )
                    )
                )
            ),
        ),
    )
}
