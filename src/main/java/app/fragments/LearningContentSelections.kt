/*
 * Describes the selection tree of a learning content: ArticleFields.fields spread under
 * LearningContent, then contentCarousels. Each carousel item spreads one of two carousel selection
 * lists, chosen by type name.
 */
package app.fragments

import W7.e_2
import u5.k
import u5.l
import app.graphql.schema.ContentTypes
import app.graphql.schema.SchemaTypes

/**
 * LearningContentFragment on LearningContent: the LearningContentBasicFragment fields, then the
 * content's carousels (ContentCarousel4Fragment or ContentCarousel1Fragment).
 */
object LearningContentSelections {
    @JvmField val fields: List<u5.q_2> = listOf(
        k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
        l("LearningContent", listOf("LearningContent"), ArticleFields.fields),
        k(
            "contentCarousels",
            e_2.a(ContentTypes.CONTENT_PAGE_CAROUSEL),
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                l("ContentPageCarousel4", listOf("ContentPageCarousel4"), ContentPageCarousel4Selections.fields),
                l("ContentPageCarousel1", listOf("ContentPageCarousel1"), ContentPageCarousel1Selections.fields),
            ),
        ),
    )
}
