/*
 * Describes, as a nested list of Selection values, one GraphQL root field that fetches a single
 * guide by the operation variable named sku. The tree is built once, when the object is first
 * used, and holds no other state. Under the guide, id is read directly, while _meta, steps and
 * content each ask for __typename and then apply a shared field set through an inline fragment on
 * one concrete type.
 */
package app.graphql3

import app.fragments.DeliveryFields
import app.fragments.DigitalAssemblyGuideFields
import app.fragments.GuideFields
import app.graphql.model.ArgumentNode
import app.graphql.model.Field
import app.graphql.model.InlineFragment
import app.graphql.model.Present
import app.graphql.model.Selection
import app.graphql.model.VariableNode
import app.graphql.result.listType
import app.graphql.result.nonNullType
import app.graphql.schema.ApiTypes
import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes

/**
 * Query to fetch a digital assembly guide for a specific SKU.
 */
object DigitalAssemblyGuideQuery {
    /**
     * _meta, steps and content follow the same pattern: __typename comes first, then `+` appends
     * an InlineFragment, which widens the list to List<Selection>. Each fragment's possibleTypes
     * names only its own type, so its fields are read only when the returned __typename equals
     * that type. Any other value yields __typename alone. id and the three __typename fields are
     * the only non-null selections in this tree.
     */
    val selections: List<Selection> = listOf(
        Field(
            name = "getDigitalAssemblyGuideBySku",
            type = DeviceTypes.WELNEVIA_GUIDE,
            arguments = listOf(
                ArgumentNode(
                    static = ApiTypes.SKU_KEY,
                    dynamic = Present(VariableNode("sku"))
                )
            ),
            selections = listOf(
                Field(
                    name = "id",
                    type = SchemaTypes.idType.nonNullType()
                ),
                Field(
                    name = "_meta",
                    type = SchemaTypes.metaType,
                    selections = listOf(
                        Field(name = "__typename", type = SchemaTypes.stringType.nonNullType())
                    ) + InlineFragment(
                        typeCondition = "Meta",
                        possibleTypes = listOf("Meta"),
                        selections = DeliveryFields.fields
                    )
                ),
                Field(
                    name = "steps",
                    type = DeviceTypes.WELNEVIA_GUIDE_STEP.listType(),
                    selections = listOf(
                        Field(name = "__typename", type = SchemaTypes.stringType.nonNullType())
                    ) + InlineFragment(
                        typeCondition = "DigitalAssemblyGuideStep",
                        possibleTypes = listOf("DigitalAssemblyGuideStep"),
                        selections = DigitalAssemblyGuideFields.fields
                    )
                ),
                Field(
                    name = "content",
                    type = DeviceTypes.WELNEVIA_GUIDE_SHARED_CONTENT,
                    selections = listOf(
                        Field(name = "__typename", type = SchemaTypes.stringType.nonNullType())
                    ) + InlineFragment(
                        typeCondition = "DigitalAssemblyGuideSharedContent",
                        possibleTypes = listOf("DigitalAssemblyGuideSharedContent"),
                        selections = GuideFields.selections
                    )
                )
            )
        )
    )
}
