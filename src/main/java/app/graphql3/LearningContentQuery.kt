/*
 * Describes a query that fetches one learning content entry by the variable named id and reads it
 * as __typename plus the LearningContentSelections field set.
 */
package app.graphql3

import app.fragments.LearningContentSelections
import app.graphql.model.ArgumentNode
import app.graphql.model.Field
import app.graphql.model.InlineFragment
import app.graphql.model.Present
import app.graphql.model.Selection
import app.graphql.model.VariableNode
import app.graphql.result.nonNullType
import app.graphql.schema.ApiTypes
import app.graphql.schema.LearningContentType
import app.graphql.schema.SchemaTypes

object LearningContentQuery {
    /**
     * The fragment sits directly in the root field's selections rather than being appended with
     * `+`, so the whole list is built in one listOf. Its fields apply only when the returned
     * __typename is LearningContent.
     */
    val selections: List<Selection> = listOf(
        Field(
            name = "getLearningContentById",
            type = LearningContentType.learningContentType,
            arguments = listOf(
                ArgumentNode(
                    static = ApiTypes.ID_KEY,
                    dynamic = Present(VariableNode("id"))
                )
            ),
            selections = listOf(
                Field(name = "__typename", type = SchemaTypes.stringType.nonNullType()),
                InlineFragment(
                    typeCondition = "LearningContent",
                    possibleTypes = listOf("LearningContent"),
                    selections = LearningContentSelections.fields
                )
            )
        )
    )
}
