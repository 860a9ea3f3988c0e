/*
 * Describes the saveContent mutation selection, which sends one input object and reads back only
 * the saved item's non-null contentId.
 */
package app.graphql3

import graphql.Field
import graphql.Present
import graphql.VariableNode
import graphqlext.nonNull
import app.graphql.schema.ApiTypes
import app.graphql.schema.SchemaTypes
import selection.SelectionBuilders

object SaveContentSelections {

    /**
     * The input object maps its contentId field to the recipeId variable and contentType to the
     * type variable, so the operation must declare both under those names. Arguments are passed to
     * Field by name, so listing them after selections changes nothing.
     */
    val fields: List<Field> = listOf(
        Field(
            name = "saveContent",
            schemaType = ApiTypes.SAVED_CONTENT_MUTATION_RESPONSE_TYPE,
            alias = null,
            directives = emptyList(),
            selections = listOf(
                Field(
                    name = "contentId",
                    schemaType = nonNull(SchemaTypes.idType),
                    alias = null,
                    directives = emptyList(),
                    arguments = emptyList(),
                    selections = emptyList()
                )
            ),
            arguments = SelectionBuilders.argumentList(
                SchemaTypes.inputArgument2,
                Present(
                    mapOf(
                        "contentId" to VariableNode("recipeId"),
                        "contentType" to VariableNode("type")
                    )
                )
            )
        )
    )
}
