/*
 * Builds the carousel 4 selection list through the shared carousel helper, using the carousel item
 * connection type.
 */
package app.fragments

import W7.e_2
import u5.k
import u5.l
import app.graphql.schema.ContentTypes
import app.graphql.schema.SchemaTypes

/**
 * ContentCarousel4Fragment on ContentPageCarousel4: __typename, id, title and one page of
 * items as a ContentPageConnectionFragment.
 */
object ContentPageCarousel4Selections {
    /**
     * This list is the same as carousel 1's, so any change to
     * ContentPageConnectionSelections.fields changes both lists.
     */
    val fields: List<u5.q_2> = ContentPageConnectionSelections.carousel(
        ContentTypes.CONTENT_PAGE_CAROUSEL_ITEM_CONNECTION,
        listOf(
            k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
            l(
                "ContentPageCarouselItemConnection",
                listOf("ContentPageCarouselItemConnection"),
                ContentPageConnectionSelections.fields,
            ),
        ),
    )
}
