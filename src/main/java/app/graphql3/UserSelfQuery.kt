/*
 * Describes an argument-free query for the current user, read as __typename plus the
 * UserSelections.root set through an inline fragment on User.
 */
package app.graphql3

import app.fragments.UserSelections
import app.graphql.model.Field
import app.graphql.model.InlineFragment
import app.graphql.model.Selection
import app.graphql.result.nonNullType
import app.graphql.schema.ApiTypes
import app.graphql.schema.SchemaTypes

object UserSelfQuery {
    /**
     * emptyList() here gives no arguments, as listOf() does elsewhere. The fragment's fields apply
     * only when the returned __typename is User.
     */
    val selections: List<Selection> = listOf(
        Field(
            name = "getSelf",
            type = ApiTypes.USER_TYPE,
            arguments = emptyList(),
            selections = listOf(
                Field(name = "__typename", type = SchemaTypes.stringType.nonNullType())
            ) + InlineFragment(
                typeCondition = "User",
                possibleTypes = listOf("User"),
                selections = UserSelections.root
            )
        )
    )
}
