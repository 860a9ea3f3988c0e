/*
 * Describes which fields are selected for a digital assembly guide, as nested Field objects built
 * once, when the object is first accessed. The object-typed fields (_meta, asset, sixPackImage,
 * tipIcon and parts) each carry their own selections. They reuse the lists from ImageAssetFields,
 * ServiceEndpointFields and PartCountFields instead of repeating those fields. Each of the four
 * fragment-bearing fields (asset, sixPackImage, tipIcon and parts) also selects a non-null
 * __typename next to its fragment, so the concrete type of the returned object comes back with the
 * fragment's fields.
 */
package app.fragments

import app.graphql.schema.ContentTypes
import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes
import graphql.compiled.Field
import graphql.compiled.InlineFragment
import graphql.types.list
import graphql.types.notNull
import graphql.HashUtils

/**
 * Holds nothing but the read-only list below, and every caller shares that same list instance.
 */
object DigitalAssemblyGuideFields {
    /**
     * _meta selects only a non-null schema string. sixPackImage and tipIcon both target
     * SchemaTypes.imageType with ImageAssetFields, but they are built differently: sixPackImage
     * goes through HashUtils.buildFragment, while tipIcon uses an InlineFragment on Image
     * directly. An edit to one path is not reflected in the other. parts is a nullable list of
     * DeviceTypes.WELNEVIA_GUIDE_PART_WRAPPER. Its fragment is keyed to the
     * DigitalAssemblyGuidePartWrapper type and takes PartCountFields.selections rather than a
     * fields property.
     */
    val fields: List<Field> =
        listOf(
            Field(
                name = "_meta",
                type = ContentTypes.COMPONENT_META,
                alias = null,
                condition = emptyList(),
                arguments = emptyList(),
                selections =
                    listOf(
                        Field("schema", notNull(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                    ),
            ),
            Field(
                name = "asset",
                type = ContentTypes.ASSETS,
                alias = null,
                condition = emptyList(),
                arguments = emptyList(),
                selections =
                    listOf(
                        Field("__typename", notNull(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                        HashUtils.buildFragment(
                            ServiceEndpointFields.fields,
                            "selections",
                            "Assets",
                            listOf("Assets"),
                            ServiceEndpointFields.fields,
                        ),
                    ),
            ),
            Field("description", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            Field(
                name = "sixPackImage",
                type = SchemaTypes.imageType,
                alias = null,
                condition = emptyList(),
                arguments = emptyList(),
                selections =
                    listOf(
                        Field("__typename", notNull(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                        HashUtils.buildFragment(
                            ImageAssetFields.fields,
                            "selections",
                            "Image",
                            listOf("Image"),
                            ImageAssetFields.fields,
                        ),
                    ),
            ),
            Field("stepLabel", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            Field("tipLabel", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            Field("tip", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            Field(
                name = "tipIcon",
                type = SchemaTypes.imageType,
                alias = null,
                condition = emptyList(),
                arguments = emptyList(),
                selections =
                    listOf(
                        Field("__typename", notNull(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                        InlineFragment("Image", listOf("Image"), ImageAssetFields.fields),
                    ),
            ),
            Field(
                name = "parts",
                type = list(DeviceTypes.WELNEVIA_GUIDE_PART_WRAPPER),
                alias = null,
                condition = emptyList(),
                arguments = emptyList(),
                selections =
                    listOf(
                        Field("__typename", notNull(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                        HashUtils.buildFragment(
                            PartCountFields.selections,
                            "selections",
                            "DigitalAssemblyGuidePartWrapper",
                            listOf("DigitalAssemblyGuidePartWrapper"),
                            PartCountFields.selections,
                        ),
                    ),
            ),
        )
}
