/*
 * Selects two image fields, backgroundImage and logo. Each is a SchemaTypes.imageType object with
 * a non-null __typename and the ImageAssetFields selections on the Image type.
 */
package app.fragments

import app.graphql.schema.SchemaTypes
import graphql.compiled.Field
import graphql.compiled.InlineFragment
import graphql.types.notNull
import graphql.HashUtils

object ImageAssetFields2 {
    /**
     * backgroundImage attaches ImageAssetFields through HashUtils.buildFragment, while logo uses a
     * plain InlineFragment on Image. The two fields are built by different paths even though they
     * request the same subfields.
     */
    val fields: List<Field> =
        listOf(
            Field(
                name = "backgroundImage",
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
            Field(
                name = "logo",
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
        )
}
