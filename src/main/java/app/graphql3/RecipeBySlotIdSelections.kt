/*
 * Builds the selection for fetching a recipe by slot id, asking for each serving size's __typename
 * plus the fields of the recipe steps fragment on RecipeServingSize.
 */
package app.graphql3

import app.fragments.RecipeStepsFields
import graphql.Field
import graphql.Present
import graphql.VariableNode
import graphqlext.listType
import graphqlext.nonNull
import app.graphql.schema.ApiTypes
import app.graphql.schema.RecipeType
import app.graphql.schema.SchemaTypes
import selection.SelectionBuilders

/**
 * Holds one immutable list, shared by all readers.
 */
object RecipeBySlotIdSelections {

    /**
     * The alias recipe makes the result arrive under the key recipe rather than getRecipeBySlotId,
     * so readers must look it up by the alias. servingSizes is a list, so the nested selections
     * apply to each element, and the id variable feeds the slot id argument.
     */
    val fields: List<Field> = listOf(
        Field(
            name = "getRecipeBySlotId",
            schemaType = RecipeType.RECIPE,
            alias = "recipe",
            directives = emptyList(),
            arguments = SelectionBuilders.argumentList(
                ApiTypes.SLOT_ID_KEY, Present(VariableNode("id"))
            ),
            selections = listOf(
                Field(
                    name = "servingSizes",
                    schemaType = ApiTypes.RECIPE_SERVING_SIZE_TYPE.listType(),
                    alias = null,
                    directives = emptyList(),
                    arguments = emptyList(),
                    selections = listOf(
                        Field(
                            name = "__typename",
                            schemaType = nonNull(SchemaTypes.stringType),
                            alias = null,
                            directives = emptyList(),
                            arguments = emptyList(),
                            selections = emptyList()
                        ),
                        SelectionBuilders.fragment(
                            RecipeStepsFields.fields,
                            "selections",
                            "RecipeServingSize",
                            listOf("RecipeServingSize"),
                            RecipeStepsFields.fields
                        )
                    )
                )
            )
        )
    )
}
