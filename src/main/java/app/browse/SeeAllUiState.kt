package app.browse

import com.landevo.app.compose.components.VerticalListData

/** Full results for a "See All" carousel or saved-recipes list */
data class SeeAllUiState(
    /** Initial load in progress */
    val isLoading: Boolean = false,
    /** Load-more in progress */
    val isLoadingMore: Boolean = false,
    /** Content title */
    val title: String = "",
    /** Items to display */
    val items: List<VerticalListData> = emptyList(),
    /** Total item count from the API */
    val totalCount: Int? = null,
    /** Whether more pages are available */
    val hasNextPage: Boolean = false,
    /** Non-null when an error occurs */
    val error: String? = null,
    /** Cursor to fetch the next page */
    val endCursor: String? = null,
    /** Whether the list needs bottom padding for the grill player */
    val shouldShowGrillPlayerPadding: Boolean = false
)
