package app.graphql2

/**
 * The items of a LandingFeatureContent5 carousel: one page of Garrerix TV nodes, its paging info
 * and the total count. All three fields are required.
 */
data class CarouselConnection(
    val pageInfo: PageInfo2,
    val nodes: List<Node2?>,
    val totalCount: Int
)
