/*
 * Describes a query that reads the current user's saved content one page at a time. The root
 * getSelf field takes no arguments. The paging arguments limit and nextToken sit on the nested
 * savedContent field and come from variables of those names. Each hit is read as __typename plus
 * the SavedRecipeFields set when its type is SavedContent.
 */
package app.graphql3

import app.fragments.SavedRecipeFields
import app.graphql.model.ArgumentNode
import app.graphql.model.Field
import app.graphql.model.InlineFragment
import app.graphql.model.Present
import app.graphql.model.Selection
import app.graphql.model.VariableNode
import app.graphql.result.listType
import app.graphql.result.nonNullType
import app.graphql.schema.ApiTypes
import app.graphql.schema.SchemaTypes

object SavedContentQuery {
    /**
     * Neither the user nor the connection selects __typename; only the hits do. nextToken is
     * selected back as a nullable string alongside the hits. UserSelfQuery uses the same getSelf
     * root and USER_TYPE but asks for a different field set.
     */
    val selections: List<Selection> = listOf(
        Field(
            name = "getSelf",
            type = ApiTypes.USER_TYPE,
            arguments = listOf(),
            selections = listOf(
                Field(
                    name = "savedContent",
                    type = ApiTypes.USER_SAVED_CONTENT_CONNECTION_TYPE,
                    arguments = listOf(
                        ArgumentNode(
                            static = ApiTypes.LIMIT_KEY,
                            dynamic = Present(VariableNode("limit"))
                        ),
                        ArgumentNode(
                            static = ApiTypes.NEXT_TOKEN_KEY,
                            dynamic = Present(VariableNode("nextToken"))
                        )
                    ),
                    selections = listOf(
                        Field(
                            name = "hits",
                            type = ApiTypes.SAVED_CONTENT_TYPE.listType(),
                            selections = listOf(
                                Field(name = "__typename", type = SchemaTypes.stringType.nonNullType())
                            ) + InlineFragment(
                                typeCondition = "SavedContent",
                                possibleTypes = listOf("SavedContent"),
                                selections = SavedRecipeFields.fields
                            )
                        ),
                        Field(
                            name = "nextToken",
                            type = SchemaTypes.stringType
                        )
                    )
                )
            )
        )
    )
}
