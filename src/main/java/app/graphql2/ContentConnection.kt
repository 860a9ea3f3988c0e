package app.graphql2

import u5.B_2

/**
 * ContentPageConnectionFragment: one page of a content carousel's items (recipes and learning
 * content), with its paging info and the total count. All three fields are required.
 */
data class ContentConnection(
    val pageInfo: PageInfo3,
    val nodes: List<Node3>,
    val totalCount: Int
) : B_2
