/*
 * Wraps a single follow id in a value-compared data class.
 */
package app.graphql.schema

data class UnfollowCategoryInput(
    val followId: String
)
