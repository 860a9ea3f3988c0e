package com.landevo.app.content_search

import android.widget.TextView
import com.garrerix.type.SearchableRecipeFilterInput
import com.garrerix.type.SearchableRecipeSortInput
import com.landevo.app.R
import com.landevo.app.content_search.enums.SearchState
import com.landevo.app.content_search.model.FilterSortValue

/**
 * Result handler for [SearchFragment]'s filter/sort dialog.
 *
 * Stores the chosen filter and sort state on the fragment, updates the filter
 * button label with the active filter count, clears the current results and
 * starts a fresh search.
 */
@Suppress("ClassName")
private class FilterSortResultHandler(
    private val fragment: SearchFragment,
    private val filterButton: TextView
) : (
    SearchableRecipeFilterInput,
    SearchableRecipeSortInput?,
    Int,
    List<FilterSortValue>,
    FilterSortValue?
) -> Unit {
    /**
     * Invoked with the dialog's result; the five arguments arrive in the dialog's order.
     */
    override fun invoke(
        filterInput: SearchableRecipeFilterInput,
        sortValue: SearchableRecipeSortInput?,
        activeFilterCount: Int,
        filterSortValues: List<FilterSortValue>,
        selectedSortValue: FilterSortValue?
    ) {
        // All four values are stored on the fragment before the new search starts.
        fragment.filterValues = filterSortValues
        fragment.sortValue = selectedSortValue
        fragment.filterInput = filterInput
        fragment.sortInput = sortValue

        // A count of zero or less shows the plain label; a count of 3 is formatted into
        // filter_active.
        filterButton.text = if (activeFilterCount > 0) {
            fragment.requireContext().getString(R.string.filter_active, activeFilterCount)
        } else {
            fragment.requireContext().getString(R.string.filter)
        }

        fragment.setViewState(SearchState.SEARCHING)
        // Removal is announced before clear() because size must still hold the old count;
        // afterwards it would be 0.
        fragment.searchResultRecycler?.adapter?.notifyItemRangeRemoved(0, fragment.searchResults.size)
        fragment.searchResults.clear()

        // A missing query field searches with an empty string.
        fragment.viewModel.onLoadRecipeSearch(
            fragment.searchQueryEditText?.text?.toString() ?: "",
            filterInput,
            sortValue,
            true
        )
    }
}
