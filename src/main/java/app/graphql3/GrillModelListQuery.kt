package app.graphql3

import app.graphql.model.Field
import app.graphql.model.Selection
import app.graphql.result.listType
import app.graphql.result.nonNullType
import app.graphql.schema.ContentTypes
import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes

/**
 * Lists all grill models in one call.
 */
object GrillModelListQuery {

    /**
     * The query takes no arguments and selects no __typename at any level, so results are read
     * purely by field name. modelNumber, iotCapable and isGarrerixBrand are non-null and always
     * present for a model. group, deviceTypeId, ownersManualUrl, name, description and
     * referenceProductId may be null. From the image asset only url is selected.
     */
    val selections: List<Selection> = listOf(
        Field(
            name = "listGrillModels",
            type = SchemaTypes.grillModelType.listType(),
            arguments = listOf(),
            selections = listOf(
                Field(
                    name = "modelNumber",
                    type = SchemaTypes.stringType.nonNullType()
                ),
                Field(
                    name = "iotCapable",
                    type = DeviceTypes.BOOLEAN_SCALAR.nonNullType()
                ),
                Field(
                    name = "isGarrerixBrand",
                    type = DeviceTypes.BOOLEAN_SCALAR.nonNullType()
                ),
                Field(
                    name = "group",
                    type = SchemaTypes.stringType
                ),
                Field(
                    name = "deviceTypeId",
                    type = SchemaTypes.stringType
                ),
                Field(
                    name = "image",
                    type = ContentTypes.ASSETS,
                    selections = listOf(
                        Field(
                            name = "url",
                            type = SchemaTypes.stringType
                        )
                    )
                ),
                Field(
                    name = "ownersManualUrl",
                    type = SchemaTypes.stringType
                ),
                Field(
                    name = "name",
                    type = SchemaTypes.stringType
                ),
                Field(
                    name = "description",
                    type = SchemaTypes.stringType
                ),
                Field(
                    name = "referenceProductId",
                    type = SchemaTypes.stringType
                )
            )
        )
    )
}
