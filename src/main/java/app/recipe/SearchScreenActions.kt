package app.recipe

import T0.I0_2
import app.graphql.schema.SearchableRecipeFilterInput
import app.search.model.ContentMode
import app.search.runSearch
import app.search.updateSearch
import app.search2.LearnStore
import app.search2.SearchUiState
import com.apollographql.apollo.api.Optional
import com.landevo.app.content_search.model.SearchResult
import com.landevo.app.util.Preferences
import com.landevo.app.view.carousel.ContentCarouselItem

// The recipe search screen's callbacks (SearchScreen.kt builds each once per key through remember).

/** Searches [query] as typed or picked: it becomes the query and a recent search. */
private fun searchFor(viewModel: LearnStore, searchUiState: SearchUiState, query: String) {
    if (query.isBlank()) return
    viewModel.updateSearch { it.copy(searchQuery = query) }
    viewModel.saveQuery(query)
    runSearch(viewModel, ContentMode.RECIPE, query, searchUiState.filterInput, searchUiState.sortInput, true)
}

/**
 * Keeps [filters] (picked keys per category) as the applied filters, closes the sheet and searches
 * the current query again with them; an empty query searches everything ("*"). The protein
 * category has no field in the filter input, so it is only shown as applied.
 */
private fun applyFilters(viewModel: LearnStore, searchUiState: SearchUiState, filters: Map<String, Set<String>>) {
    fun picked(name: String) = Optional.presentIfNotNull(filters[name]?.toList())
    val input = if (filters.isEmpty()) null else
        SearchableRecipeFilterInput(Optional.Absent, picked("cooking_method"), picked("meal_types"), picked("diet"))
    viewModel.updateSearch { it.copy(appliedFilters = filters, showFilterSheet = false) }
    runSearch(viewModel, ContentMode.RECIPE, searchUiState.searchQuery.ifEmpty { "*" }, input, searchUiState.sortInput, true)
}

/** The submitted query: hides the keyboard and searches it. */
fun I0_2.dispatchTask(searchUiState: SearchUiState, viewModel: LearnStore): (String) -> Unit = { query ->
    hide()
    searchFor(viewModel, searchUiState, query)
}

/** A suggestion: hides the keyboard and searches it. */
fun I0_2.itemAdapter(viewModel: LearnStore, searchUiState: SearchUiState): (String) -> Unit = { suggestion ->
    hide()
    searchFor(viewModel, searchUiState, suggestion)
}

/** A result: hides the keyboard and opens its recipe as a recipe card would. */
fun I0_2.backCallback(onCarouselItemClick: (ContentCarouselItem) -> Unit): (SearchResult) -> Unit = { result ->
    hide()
    onCarouselItemClick(ContentCarouselItem(result.id, result.title, result.imageUri.toString(), result.subtitle, typename = "Recipe"))
}

/** Clears the recent searches. */
fun LearnStore.recipeCloseAction(): () -> Unit = {
    Preferences.saveRecentSearches(emptyList())
    updateSearch { it.copy(recentSearches = emptyList()) }
}

/** The field took focus: the filter sheet goes away. */
fun LearnStore.hideSheetAction(): () -> Unit = { updateSearch { it.copy(isSearchFieldFocused = true, showFilterSheet = false) } }

/** A recent search: hides the keyboard and searches it again. */
fun I0_2.recipeBackAdapter(viewModel: LearnStore, searchUiState: SearchUiState): (String) -> Unit = { recent ->
    hide()
    searchFor(viewModel, searchUiState, recent)
}

/** Removes one recent search. */
fun LearnStore.recipeCountAction(): (String) -> Unit = { recent ->
    val remaining = state.value.recentSearches - recent
    Preferences.saveRecentSearches(remaining)
    updateSearch { it.copy(recentSearches = remaining) }
}

/** An applied filter chip: hides the keyboard and searches again without that value. */
fun I0_2.recipeItemAdapter(viewModel: LearnStore, searchUiState: SearchUiState): (String) -> Unit = { value ->
    hide()
    applyFilters(viewModel, searchUiState, searchUiState.appliedFilters.mapValues { it.value - value }.filterValues { it.isNotEmpty() })
}
