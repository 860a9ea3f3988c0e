package app.graphql2

/**
 * The items of a ContentPageCarousel5 carousel: one page of recipe authors, its paging info and
 * the total count. All three fields are required.
 */
data class AuthorConnection(
    val pageInfo: PageInfo,
    val nodes: List<Node?>,
    val totalCount: Int
)
