/*
 * Declares a four-entry list: headline, subtitle, featuredImage and associatedCarousel, each with
 * its type wrapped in e_2.b, the last two carrying nested lists. featuredImage spells out name and
 * url itself, while associatedCarousel places a __typename entry before the lists of
 * ContentPageCarousel1Selections and ContentPageCarousel4Selections, under "ContentPageCarousel1"
 * and "ContentPageCarousel4".
 */
package app.fragments

import W7.e_2
import u5.k
import u5.l
import app.graphql.schema.ContentTypes
import app.graphql.schema.SchemaTypes

/**
 * Selection field collection for reuse in the ContentCarousel fragment.
 * Fields:
 *  headline
 *  subtitle
 *  featuredImage
 *  associatedCarousel
 */
object ContentCarouselFields {
    @JvmField val fields: List<k> = listOf(
        k("headline", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
        k("subtitle", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
        k(
            "featuredImage",
            e_2.b(ContentTypes.ASSETS),
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("name", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
                k("url", SchemaTypes.stringType, null, emptyList(), emptyList(), emptyList()),
            ),
        ),
        k(
            "associatedCarousel",
            e_2.b(ContentTypes.CONTENT_PAGE_CAROUSEL),
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                l("ContentPageCarousel1", listOf("ContentPageCarousel1"), ContentPageCarousel1Selections.fields),
                l("ContentPageCarousel4", listOf("ContentPageCarousel4"), ContentPageCarousel4Selections.fields),
            ),
        ),
    )
}
