package app.graphql2

/**
 * A learning content's type: its categories. The list and its entries may be null.
 */
data class ContentType(
    val categories: List<String?>?
)
