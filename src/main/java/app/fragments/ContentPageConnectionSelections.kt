/*
 * Holds the selection pieces that the carousel objects put together. pageInfoFields sits inside
 * pageInfo, and pageInfo opens fields. carousel wraps any items list with the common header fields
 * and the paging arguments. Object vals are set up in the order they are declared, so
 * pageInfoFields must stay above pageInfo, and pageInfo above fields, or the later ones would read
 * null.
 */
package app.fragments

import W7.e_2
import u5.j_2
import u5.k
import u5.l
import com.apollographql.apollo.api.Optional
import u5.r_2
import app.graphql.schema.ContentPageCarouselItemType
import app.graphql.schema.ContentTypes
import app.graphql.schema.DeviceTypes
import app.graphql.schema.SchemaTypes

/**
 * Selections shared by the carousel fragments: PageInfoFragment, ContentPageConnectionFragment
 * (recipes and learning content), and the items(first:, after:) field every carousel pages
 * through with the first and lastCursor variables.
 */
object ContentPageConnectionSelections {
    /**
     * These are the two page fields, reached only through pageInfo below.
     */
    val pageInfoFields: List<k> = listOf(
        k("endCursor", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
        k("hasNextPage", e_2.b(DeviceTypes.BOOLEAN_SCALAR), null, emptyList(), emptyList(), emptyList()),
    )

    /**
     * Carousel 5 uses this value directly in its own items list, and fields below uses it too.
     */
    val pageInfo: k = k(
        "pageInfo",
        e_2.b(SchemaTypes.pageInfoType),
        null,
        emptyList(),
        emptyList(),
        listOf(
            k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
            l("PageInfo", listOf("PageInfo"), pageInfoFields),
        ),
    )

    /**
     * nodes selects __typename, then one entry for Recipe (RecipeFields.fields) and one for
     * LearningContent (ArticleFields.fields). Any further node type needs its own entry here.
     */
    val fields: List<u5.q_2> = listOf(
        pageInfo,
        k(
            "nodes",
            e_2.b(e_2.a(e_2.b(ContentPageCarouselItemType.CONTENT_PAGE_CAROUSEL_ITEM))),
            null,
            emptyList(),
            emptyList(),
            listOf(
                k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                l("Recipe", listOf("Recipe"), RecipeFields.fields),
                l("LearningContent", listOf("LearningContent"), ArticleFields.fields),
            ),
        ),
        k("totalCount", e_2.b(SchemaTypes.intType), null, emptyList(), emptyList(), emptyList()),
    )

    /**
     * carousel attaches these arguments to the items field of carousels 1, 4 and 5. A change here
     * alters paging in all three.
     */
    val itemsArguments: List<j_2> = listOf(
        j_2(ContentTypes.FIRST_KEY, Optional.Present(r_2("first"))),
        j_2(ContentTypes.AFTER_KEY, Optional.Present(r_2("lastCursor"))),
    )

    /** __typename, id and title, then items(first:, after:) with the given type and selections. */
    fun carousel(itemsType: Any?, items: List<Any?>): List<u5.q_2> = listOf(
        k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
        k("id", e_2.b(SchemaTypes.idType), null, emptyList(), emptyList(), emptyList()),
        k("title", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
        k("items", e_2.b(itemsType), null, emptyList(), itemsArguments, items),
    )
}
