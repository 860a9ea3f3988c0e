package app.fragments

import W7.e_2
import u5.k
import u5.l
import app.graphql.schema.ContentTypes
import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes

/**
 * Selection field collection for reuse in the Image fragment.
 * Fields:
 *  image
 *  static
 *  altTag
 */
object ImageAssetFields {
    /**
     * Entries are image, static and altTag. The image entry nests a __typename entry and then
     * ServiceEndpointFields.fields under "Assets". LinkListFields reuses this list for its
     * imageContent.
     */
    val fields: List<k> = listOf(
        k(
            "image",
            ContentTypes.ASSETS,
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                l("Assets", listOf("Assets"), ServiceEndpointFields.fields),
            )
        ),
        k("static", DeviceTypes.BOOLEAN_SCALAR, null, emptyList(), emptyList(), emptyList()),
        k("altTag", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
    )
}
