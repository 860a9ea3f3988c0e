/*
 * Describes one request with two root fields: a recipe fetched by slot id and a page of its
 * ratings. Both fields carry aliases, so the response holds them under recipe and listRatings
 * rather than under getRecipeBySlotId and listRatingsByRecipeId. The recipe is read through the
 * RecipeFields set and each rating through CommentFields2, each behind __typename and an inline
 * fragment on its one type.
 */
package app.graphql3

import app.fragments.CommentFields2
import app.fragments.RecipeFields
import app.graphql.model.ArgumentNode
import app.graphql.model.Field
import app.graphql.model.InlineFragment
import app.graphql.model.Present
import app.graphql.model.Selection
import app.graphql.model.VariableNode
import app.graphql.result.listType
import app.graphql.result.nonNullType
import app.graphql.schema.ApiTypes
import app.graphql.schema.RecipeType
import app.graphql.schema.SchemaTypes

object RecipeDetailQuery {

    /**
     * The two root fields take separate variables. The recipe lookup uses recipeId, while the
     * ratings use recipeSlugId together with offset, pageSize and sort, so a caller supplies five
     * variables in all, including both identifiers. The ratings page also selects its own
     * __typename and returns pageSize, totalReviews and offset as nullable ints next to the hits.
     * Renaming an alias changes the key that a response reader must look up.
     */
    val selections: List<Selection> = listOf(
        Field(
            name = "getRecipeBySlotId",
            alias = "recipe",
            type = RecipeType.RECIPE,
            arguments = listOf(
                ArgumentNode(
                    static = ApiTypes.SLOT_ID_KEY,
                    dynamic = Present(VariableNode("recipeId"))
                )
            ),
            selections = listOf(
                Field(name = "__typename", type = SchemaTypes.stringType.nonNullType())
            ) + InlineFragment(
                typeCondition = "Recipe",
                possibleTypes = listOf("Recipe"),
                selections = RecipeFields.fields
            )
        ),
        Field(
            name = "listRatingsByRecipeId",
            alias = "listRatings",
            type = SchemaTypes.listRatingsResultPageType,
            arguments = listOf(
                ArgumentNode(
                    static = ApiTypes.OFFSET_KEY,
                    dynamic = Present(VariableNode("offset"))
                ),
                ArgumentNode(
                    static = ApiTypes.THIRD_PAGE_SIZE_KEY,
                    dynamic = Present(VariableNode("pageSize"))
                ),
                ArgumentNode(
                    static = ApiTypes.RECIPE_ID_KEY,
                    dynamic = Present(VariableNode("recipeSlugId"))
                ),
                ArgumentNode(
                    static = ApiTypes.SECOND_SORT_KEY,
                    dynamic = Present(VariableNode("sort"))
                )
            ),
            selections = listOf(
                Field(name = "__typename", type = SchemaTypes.stringType.nonNullType()),
                Field(
                    name = "pageSize",
                    type = SchemaTypes.intType
                ),
                Field(
                    name = "totalReviews",
                    type = SchemaTypes.intType
                ),
                Field(
                    name = "hits",
                    type = ApiTypes.RATING_TYPE.listType(),
                    selections = listOf(
                        Field(name = "__typename", type = SchemaTypes.stringType.nonNullType())
                    ) + InlineFragment(
                        typeCondition = "Rating",
                        possibleTypes = listOf("Rating"),
                        selections = CommentFields2.fields
                    )
                ),
                Field(
                    name = "offset",
                    type = SchemaTypes.intType
                )
            )
        )
    )
}
