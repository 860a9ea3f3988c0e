package app.graphql2

/**
 * The carousel of recipe authors the user follows: one page of them in items. All four fields
 * are required.
 */
data class AuthorsFollowing(
    val __typename: String,
    val id: String,
    val title: String,
    val items: AuthorConnection
)
