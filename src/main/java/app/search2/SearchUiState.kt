/*
 * Holds the search screen's state: query, view state, results, suggestions, recent searches,
 * filter and sort choices with their GraphQL inputs, error text and argument, scroll position,
 * sheet visibility and applied filters, plus the UiState flags.
 */
package app.search2

import app.markdown.UiState
import com.landevo.app.content_search.enums.SearchState
import app.search.SearchFilterValue
import com.landevo.app.content_search.model.SearchResult
import app.graphql.schema.SearchableRecipeFilterInput
import app.graphql.schema.SearchableRecipeSortInput

data class SearchUiState(
    @JvmField val searchQuery: String,
    @JvmField val viewState: SearchState,
    val searchResults: List<SearchResult>,
    val suggestions: List<String>,
    val recentSearches: List<String>,
    val filterValues: List<SearchFilterValue>?,
    val sortValue: SearchFilterValue?,
    @JvmField val filterInput: SearchableRecipeFilterInput?,
    @JvmField val sortInput: SearchableRecipeSortInput?,
    val totalResultsCount: Int,
    val errorMessage: Int?,
    val errorMessageArg: String?,
    val isSearchFieldFocused: Boolean,
    val listScrollIndex: Int,
    val listScrollOffset: Int,
    val showFilterSheet: Boolean,
    val appliedFilters: Map<String, Set<String>>,
    override val shouldShowGrillPadding: Boolean,
    override val isLoading: Boolean = false,
    override val isError: Boolean = false
) : UiState {

    /** The fields under the names the search callbacks read them by. */
    val status: SearchState get() = viewState
    val query: String get() = searchQuery
    /**
     * Each alias reads its backing field, so a copy that changes that field changes the alias as
     * well.
     */
    val filters: SearchableRecipeFilterInput? get() = filterInput
    val sort: SearchableRecipeSortInput? get() = sortInput
    /**
     * sort and sortOption both return sortInput and can never differ.
     */
    val sortOption: SearchableRecipeSortInput? get() = sortInput

    /**
     * Only the padding flag changes; loading, error and every other field keep their current
     * values.
     */
    override fun copyWithGrillPadding(
        shouldShowGrillPadding: Boolean
    ): UiState {
        return this.copy(
            shouldShowGrillPadding = shouldShowGrillPadding
        )
    }
}
