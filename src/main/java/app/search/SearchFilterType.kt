package app.search

/**
 * One filter category of the recipe search: the key it is sent under and its display name.
 */
data class SearchFilterType(
    val name: String,
    val displayName: String
)
