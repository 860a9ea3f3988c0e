/*
 * Pairs a group name with a key in a value-compared data class.
 */
package app.graphql.schema

data class FollowCategoryInput(
    val groupName: String,
    val key: String
)
