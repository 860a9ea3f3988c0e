package app.graphql2

/**
 * A page of content nodes (the connection ConnectionAdapter reads): pageInfo, nodes and totalCount,
 * all required.
 */
data class Connection(
    val pageInfo: PageInfo4,
    val nodes: List<Node4>,
    val totalCount: Int
)
