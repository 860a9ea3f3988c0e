/*
 * Holds the single required content id of one hit.
 */
package app.graphql2

data class Hit(
    val contentId: String
)
