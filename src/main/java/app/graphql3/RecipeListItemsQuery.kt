/*
 * Describes a searchable, paged query for recipe list items. All five arguments, filter, page,
 * pageSize, query and sort, come from variables of those names, so the caller sets each one per
 * request. The result page returns the hits, each read as __typename plus the RecipeOverviewFields
 * set when its type is RecipeListItem, together with the counters page, nbHits and nbPages.
 */
package app.graphql3

import app.fragments.RecipeOverviewFields
import app.graphql.model.ArgumentNode
import app.graphql.model.Field
import app.graphql.model.InlineFragment
import app.graphql.model.Present
import app.graphql.model.Selection
import app.graphql.model.VariableNode
import app.graphql.result.listType
import app.graphql.result.nonNullType
import app.graphql.schema.ApiTypes
import app.graphql.schema.RecipeListItemType
import app.graphql.schema.SchemaTypes
import app.graphql.schema.SearchableRecipeListItemResultPageType

object RecipeListItemsQuery {

    /**
     * Paging is driven by the page and pageSize variables rather than by a token. page is passed
     * in and also selected back, and nbHits and nbPages are nullable ints, so a reader must handle
     * their absence. TopRecipeListItemsQuery uses the same RecipeOverviewFields set, so changing
     * that set changes the item shape of both queries.
     */
    val selections: List<Selection> = listOf(
        Field(
            name = "listRecipeListItems",
            type = SearchableRecipeListItemResultPageType.SEARCHABLE_RECIPE_LIST_ITEM_RESULT_PAGE,
            arguments = listOf(
                ArgumentNode(
                    static = ApiTypes.FILTER_KEY,
                    dynamic = Present(VariableNode("filter"))
                ),
                ArgumentNode(
                    static = ApiTypes.PAGE_KEY,
                    dynamic = Present(VariableNode("page"))
                ),
                ArgumentNode(
                    static = ApiTypes.PAGE_SIZE_KEY,
                    dynamic = Present(VariableNode("pageSize"))
                ),
                ArgumentNode(
                    static = ApiTypes.QUERY_KEY,
                    dynamic = Present(VariableNode("query"))
                ),
                ArgumentNode(
                    static = ApiTypes.SORT_KEY,
                    dynamic = Present(VariableNode("sort"))
                )
            ),
            selections = listOf(
                Field(
                    name = "hits",
                    type = RecipeListItemType.RECIPE_LIST_ITEM.listType(),
                    selections = listOf(
                        Field(name = "__typename", type = SchemaTypes.stringType.nonNullType())
                    ) + InlineFragment(
                        typeCondition = "RecipeListItem",
                        possibleTypes = listOf("RecipeListItem"),
                        selections = RecipeOverviewFields.fields
                    )
                ),
                Field(
                    name = "page",
                    type = SchemaTypes.intType
                ),
                Field(
                    name = "nbHits",
                    type = SchemaTypes.intType
                ),
                Field(
                    name = "nbPages",
                    type = SchemaTypes.intType
                )
            )
        )
    )
}
