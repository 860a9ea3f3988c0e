/*
 * Describes a query that lists notes for one recipe and returns a page with __typename, the hits
 * and a nullable nextToken. Each hit is read as __typename plus the CommentFields set when its
 * type is Note.
 */
package app.graphql3

import app.fragments.CommentFields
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

object NoteListQuery {
    /**
     * The filter argument is an object literal whose recipeId and myNotesOnly entries each refer
     * to the variable of the same name, so a caller supplies just those two variables. The page
     * size is the literal 20 rather than a variable, so every request asks for the same size, and
     * changing it means editing this tree. __typename is selected on the result page itself as
     * well as on each hit.
     */
    val selections: List<Selection> = listOf(
        Field(
            name = "listNotesByRecipeId",
            type = SchemaTypes.listNotesResultPageType,
            arguments = listOf(
                ArgumentNode(
                    static = ApiTypes.SECOND_FILTER_KEY,
                    dynamic = Present(
                        mapOf(
                            "recipeId" to VariableNode("recipeId"),
                            "myNotesOnly" to VariableNode("myNotesOnly")
                        )
                    )
                ),
                ArgumentNode(
                    static = ApiTypes.SECOND_PAGE_SIZE_KEY,
                    dynamic = Present(20)
                )
            ),
            selections = listOf(
                Field(
                    name = "__typename",
                    type = SchemaTypes.stringType.nonNullType()
                ),
                Field(
                    name = "hits",
                    type = SchemaTypes.noteType.listType(),
                    selections = listOf(
                        Field(name = "__typename", type = SchemaTypes.stringType.nonNullType())
                    ) + InlineFragment(
                        typeCondition = "Note",
                        possibleTypes = listOf("Note"),
                        selections = CommentFields.fields
                    )
                ),
                Field(
                    name = "nextToken",
                    type = SchemaTypes.stringType
                )
            )
        )
    )
}
