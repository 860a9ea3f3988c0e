/*
 * Identifies a piece of content by its id and its content type string.
 */
package app.graphql2

data class ContentReference(
    val id: String,
    val contentType: String
)
