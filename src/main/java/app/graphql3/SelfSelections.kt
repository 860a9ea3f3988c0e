/*
 * Builds the selection for the argument-free getSelf query: the user's id and savedCount, and one
 * page of savedContent requested through the limit and nextToken variables. Each page lists hits
 * whose content carries its __typename and, for a RecipeListItem, the fields of the recipe
 * overview fragment. The page's own nextToken is selected next to the hits. The tree is built once
 * and is only read afterwards.
 */
package app.graphql3

import app.fragments.RecipeOverviewFields
import graphql.ArgumentNode
import graphql.Field
import graphql.Present
import graphql.VariableNode
import graphqlext.listType
import graphqlext.nonNull
import app.graphql.schema.ApiTypes
import app.graphql.schema.ContentType
import app.graphql.schema.SchemaTypes
import selection.SelectionBuilders

/**
 * Has no state besides the fields list, which all readers share.
 */
object SelfSelections {

    /**
     * savedContent is the only field here with arguments, so an operation using this tree must
     * declare limit and nextToken, while getSelf itself takes none. These arguments are built
     * directly as ArgumentNode values instead of through argumentList, which the other selection
     * objects call with a single key and value. content asks for __typename because the fragment
     * adds fields only for RecipeListItem, so a saved item of another type returns the name alone.
     * hits is a list, so its selection applies to each saved item, and savedCount is a nullable
     * Int.
     */
    val fields: List<Field> = listOf(
        Field(
            name = "getSelf",
            schemaType = ApiTypes.USER_TYPE,
            alias = null,
            directives = emptyList(),
            arguments = emptyList(),
            selections = listOf(
                Field(
                    name = "id",
                    schemaType = nonNull(SchemaTypes.idType),
                    alias = null,
                    directives = emptyList(),
                    arguments = emptyList(),
                    selections = emptyList()
                ),
                Field(
                    name = "savedCount",
                    schemaType = SchemaTypes.intType,
                    alias = null,
                    directives = emptyList(),
                    arguments = emptyList(),
                    selections = emptyList()
                ),
                Field(
                    name = "savedContent",
                    schemaType = ApiTypes.USER_SAVED_CONTENT_CONNECTION_TYPE,
                    alias = null,
                    directives = emptyList(),
                    arguments = listOf(
                        ArgumentNode(ApiTypes.LIMIT_KEY, Present(VariableNode("limit"))),
                        ArgumentNode(ApiTypes.NEXT_TOKEN_KEY, Present(VariableNode("nextToken")))
                    ),
                    selections = listOf(
                        Field(
                            name = "__typename",
                            schemaType = nonNull(SchemaTypes.stringType),
                            alias = null,
                            directives = emptyList(),
                            arguments = emptyList(),
                            selections = emptyList()
                        ),
                        Field(
                            name = "hits",
                            schemaType = ApiTypes.SAVED_CONTENT_TYPE.listType(),
                            alias = null,
                            directives = emptyList(),
                            arguments = emptyList(),
                            selections = listOf(
                                Field(
                                    name = "content",
                                    schemaType = ContentType.CONTENT,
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
                                            RecipeOverviewFields.fields,
                                            "selections",
                                            "RecipeListItem",
                                            listOf("RecipeListItem"),
                                            RecipeOverviewFields.fields
                                        )
                                    )
                                )
                            )
                        ),
                        Field(
                            name = "nextToken",
                            schemaType = SchemaTypes.stringType,
                            alias = null,
                            directives = emptyList(),
                            arguments = emptyList(),
                            selections = emptyList()
                        )
                    )
                )
            )
        )
    )
}
