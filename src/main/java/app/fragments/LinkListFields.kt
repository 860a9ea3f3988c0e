/*
 * Declares a two-entry list: a bare-string title, and links, whose type is
 * LinkWithIconType.linkWithIconType wrapped in e_2.a.
 */
package app.fragments

import W7.e_2
import u5.k
import u5.l
import app.graphql.schema.LinkWithIconType
import app.graphql.schema.SchemaTypes

/**
 * Selection field collection for reuse in the LinkList fragment.
 * Fields:
 *  title
 *  links
 */
object LinkListFields {
    /**
     * Each links entry holds link, displayName and externalLink as bare strings. It also holds
     * imageContent, which is of imageType and places a __typename entry before
     * ImageAssetFields.fields under "Image". This list therefore depends on ImageAssetFields and,
     * through it, on ServiceEndpointFields. Kotlin reads those lists when this object is first
     * accessed.
     */
    val fields: List<k> = listOf(
        k("title", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k(
            "links",
            e_2.a(LinkWithIconType.linkWithIconType),
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("link", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                k("displayName", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                k("externalLink", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                k(
                    "imageContent",
                    SchemaTypes.imageType,
                    null,
                    emptyList(),
                    emptyList(),
                    listOf(
                        k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                        l("Image", listOf("Image"), ImageAssetFields.fields),
                    )
                )
            )
        )
    )
}
