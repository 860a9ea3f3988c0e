/*
 * Describes an argument-free query for the top recipe list items, in which each hit wraps one
 * recipe read through the RecipeOverviewFields set.
 */
package app.graphql3

import app.fragments.RecipeOverviewFields
import app.graphql.model.Field
import app.graphql.model.InlineFragment
import app.graphql.model.Selection
import app.graphql.result.listType
import app.graphql.result.nonNullType
import app.graphql.schema.ApiTypes
import app.graphql.schema.RecipeListItemType
import app.graphql.schema.SchemaTypes

object TopRecipeListItemsQuery {

    /**
     * __typename is requested only on the nested recipe, not on the response or the hit. A hit is
     * therefore read by field name, and only its recipe goes through the fragment on
     * RecipeListItem. The query takes no variables, so every request asks for the same data.
     */
    val selections: List<Selection> = listOf(
        Field(
            name = "listTopRecipeListItems",
            type = ApiTypes.TOP_RECIPE_LIST_ITEMS_RESPONSE_TYPE,
            arguments = listOf(),
            selections = listOf(
                Field(
                    name = "hits",
                    type = ApiTypes.TOP_RECIPE_LIST_ITEM_TYPE.listType(),
                    selections = listOf(
                        Field(
                            name = "recipe",
                            type = RecipeListItemType.RECIPE_LIST_ITEM,
                            selections = listOf(
                                Field(name = "__typename", type = SchemaTypes.stringType.nonNullType())
                            ) + InlineFragment(
                                typeCondition = "RecipeListItem",
                                possibleTypes = listOf("RecipeListItem"),
                                selections = RecipeOverviewFields.fields
                            )
                        )
                    )
                )
            )
        )
    )
}
