/*
 * Builds the carousel 5 selection list through the shared carousel helper. It uses the recipe
 * author connection type and its own items selections, not the shared content connection ones.
 */
package app.fragments

import W7.e_2
import u5.k
import u5.l
import app.graphql.schema.ApiTypes
import app.graphql.schema.SchemaTypes

/**
 * ContentCarousel5Fragment on ContentPageCarousel5: __typename, id, title and one page of recipe
 * authors.
 */
object ContentPageCarousel5Selections {
    /**
     * The items selections follow the shape of ContentPageConnectionSelections.fields: the shared
     * pageInfo, then nodes, then totalCount. Here nodes holds __typename and a RecipeAuthor entry
     * with RecipeAuthorFields.fields.
     */
    val fields: List<u5.q_2> = ContentPageConnectionSelections.carousel(
        ApiTypes.RECIPE_AUTHOR_CONNECTION_TYPE,
        listOf(
            ContentPageConnectionSelections.pageInfo,
            k(
                "nodes",
                e_2.b(e_2.a(e_2.b(ApiTypes.RECIPE_AUTHOR_TYPE))),
                null,
                emptyList(),
                emptyList(),
                listOf(
                    k("__typename", e_2.b(SchemaTypes.stringType), null, emptyList(), emptyList(), emptyList()),
                    l("RecipeAuthor", listOf("RecipeAuthor"), RecipeAuthorFields.fields),
                ),
            ),
            k("totalCount", e_2.b(SchemaTypes.intType), null, emptyList(), emptyList(), emptyList()),
        ),
    )
}
