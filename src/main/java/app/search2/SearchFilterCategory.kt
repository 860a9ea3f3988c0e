/*
 * One filter group, whose options the sheet shows open or closed.
 */
package app.search2

data class SearchFilterCategory(
    val name: String,
    val displayName: String,
    val options: List<SearchFilterOption>,
    val isExpanded: Boolean
)
