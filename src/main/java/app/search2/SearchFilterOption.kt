/*
 * One selectable filter value, selected by matching its key.
 */
package app.search2

data class SearchFilterOption(
    val key: String,
    val displayString: String,
    val isSelected: Boolean
)
