/*
 * Holds a link's display name, URL, link type and content reference, all nullable.
 */
package app.graphql2

data class Link(
    val displayName: String?,
    val url: String?,
    val linkType: String?,
    val contentReference: ContentReference?
)
