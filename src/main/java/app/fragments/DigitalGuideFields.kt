/*
 * Declares the list for a guide item: four text entries, then media and cta, each of which nests a
 * __typename entry beside a reused list. media pulls ServiceEndpointFields.fields under "Assets"
 * and cta pulls ButtonLinkFields.fields under "DigitalGuideCta", so edits to those objects change
 * what this list holds.
 */
package app.fragments

import W7.e_2
import u5.k
import u5.l
import app.graphql.schema.ContentTypes
import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes

/**
 * Selection field collection for reuse in the DigitalGuide fragment.
 * Fields:
 *  title
 *  subtitle
 *  description
 *  durationText
 *  media
 *  cta
 */
object DigitalGuideFields {
    /**
     * Among the text entries, __typename and title wrap stringType in e_2.b, while subtitle,
     * description and durationText use it bare. media wraps ASSETS in e_2.b, but cta leaves
     * RENDAREN_CTA bare.
     */
    val fields: List<k> = listOf(
        k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
        k("title", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
        k("subtitle", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k("description", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k("durationText", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
        k(
            "media",
            e_2.b(ContentTypes.ASSETS),
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                l("Assets", listOf("Assets"), ServiceEndpointFields.fields),
            )
        ),
        k(
            "cta",
            DeviceTypes.RENDAREN_CTA,
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                l("DigitalGuideCta", listOf("DigitalGuideCta"), ButtonLinkFields.fields),
            ),
        ),
    )
}
