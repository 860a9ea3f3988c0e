/*
 * Declares the selection set for a call-to-action banner as a fixed tree of Field objects. It has
 * four nullable string fields and one image field. The image field selects a non-null __typename
 * plus the ImageAssetFields selections, wrapped by HashUtils.buildFragment for the Image type.
 */
package app.fragments

import app.graphql.schema.SchemaTypes
import graphql.compiled.Field
import graphql.types.notNull
import graphql.HashUtils

object CtaBannerFields {
    /**
     * Entries keep the listOf order. Only image carries nested selections, so under GraphQL rules
     * its schema type has to stay an object type.
     */
    val fields: List<Field> =
        listOf(
            Field("title", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            Field("description", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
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
            Field("ctaText", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            Field("deeplink", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        )
}
