package app.graphql2

/**
 * The user's saved content: the content id of each hit. The list and its entries may be null.
 */
data class SearchHits(
    val hits: List<Hit?>?
)
