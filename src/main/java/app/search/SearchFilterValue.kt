package app.search

/**
 * One value of a search filter or sort, built from an enumeration pair, with its category and
 * whether it is selected.
 */
data class SearchFilterValue(
    val key: String,
    val displayString: String,
    val filterType: SearchFilterType,
    val isSelected: Boolean
)
