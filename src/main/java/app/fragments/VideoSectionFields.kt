/*
 * Describes a titled video section as a Field tree: a nullable title and a nullable list of
 * SchemaTypes.zendaTraResourceItemType entries. Each entry selects deeplink, type, title, an image
 * and a video asset. The image reuses ImageAssetFields and the video reuses ServiceEndpointFields,
 * each through HashUtils.buildFragment next to a non-null __typename.
 */
package app.fragments

import app.graphql.schema.ContentTypes
import app.graphql.schema.Role
import app.graphql.schema.type
import app.graphql.schema.SchemaTypes
import graphql.compiled.Field
import graphql.types.list
import graphql.types.notNull
import graphql.HashUtils

object VideoSectionFields {
    /**
     * The schema type of the type field comes from Role.type, resolved through the imported
     * app.graphql.schema.type rather than from SchemaTypes like the other scalars. Within each
     * item, video is typed ContentTypes.ASSETS with an Assets fragment, and image is typed
     * SchemaTypes.imageType with an Image fragment. Swapping the reused field lists between them
     * would pair those selections with the wrong type condition.
     */
    val fields: List<Field> =
        listOf(
            Field("title", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            Field(
                name = "items",
                type = list(SchemaTypes.zendaTraResourceItemType),
                alias = null,
                condition = emptyList(),
                arguments = emptyList(),
                selections =
                    listOf(
                        Field("deeplink", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                        Field("type", Role.type, null, emptyList(), emptyList(), emptyList()),
                        Field(
                            name = "image",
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
                        Field("title", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                        Field(
                            name = "video",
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
                    ),
            ),
        )
}
