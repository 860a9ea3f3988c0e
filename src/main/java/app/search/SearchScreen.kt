package app.search

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.filled.Search
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.cms.loadImageJob
import app.graphql.ListRecipeListItemsQuery
import app.graphql.schema.SearchableRecipeFilterInput
import app.graphql.schema.SearchableRecipeSortInput
import app.search.model.ContentMode
import app.search2.EnumerationsError
import app.search2.EnumerationsLoaded
import app.search2.EnumerationsLoading
import app.search2.LearnStore
import app.search2.SearchUiState
import app.search2.SearchViewModel
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.landevo.app.R
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.content_search.enums.SearchState
import com.landevo.app.content_search.model.SearchResult
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.network.graphql.model.recipe.Recipe
import kotlinx.coroutines.launch
import timber.log.Timber

/** Results asked for per page; the next page is asked for as the list nears its end. */
private const val PAGE_SIZE = 20

/** Replaces the search state with what [change] makes of it. */
internal inline fun LearnStore.updateSearch(change: (SearchUiState) -> SearchUiState) {
    state_.value = change(state_.value)
}

/**
 * Searches recipes for [query] with [filterInput] and [sortInput] through the recipe list query
 * (loadImageJob; learning content in LEARN mode).
 * A new search starts again from the first page and replaces the results; otherwise the next page
 * is added to them. The state goes to SEARCHING (or GETTING_MORE_RESULTS), then RESULTS,
 * NO_RESULTS or RESULTS_ERROR.
 */
@Suppress("UNCHECKED_CAST")
fun runSearch(
    viewModel: LearnStore,
    mode: ContentMode,
    query: String,
    filterInput: SearchableRecipeFilterInput?,
    sortInput: SearchableRecipeSortInput?,
    isNewSearch: Boolean,
) {
    Timber.i("runSearch $mode: $query")
    // A next page already on its way is not asked for again.
    if (!isNewSearch && viewModel.state_.value.viewState == SearchState.GETTING_MORE_RESULTS) return
    if (isNewSearch) viewModel.resetPaging()
    val page = viewModel.nextPageIndex
    viewModel.updateSearch {
        it.copy(
            viewState = if (isNewSearch) SearchState.SEARCHING else SearchState.GETTING_MORE_RESULTS,
            searchResults = if (isNewSearch) emptyList() else it.searchResults,
            filterInput = filterInput,
            sortInput = sortInput,
            errorMessage = null,
            errorMessageArg = query,
        )
    }
    if (mode == ContentMode.LEARN) {
        runLearnSearch(viewModel, query, page)
        return
    }
    viewModel.showPage(page, { (loadImageJob(query, filterInput, sortInput, page) as ApolloResponse<ListRecipeListItemsQuery.Data>).data?.listRecipeListItems }) { items ->
        items.hits.orEmpty().filterNotNull().map { SearchResult.fromRecipeDTO(Recipe.fromGraphQlFragment(it.recipeListFragment)) } to items.nbHits
    }
}

/** Runs [fetch] for [page]: the results [found] makes of its answer, and their total, go into the search state (or RESULTS_ERROR), unless a newer search has replaced it. */
private fun <T : Any> LearnStore.showPage(page: Int, fetch: suspend () -> T?, found: (T) -> Pair<List<SearchResult>, Int?>) {
    val search = searchCount
    viewModelScope.launch {
        val items = try {
            fetch()
        } catch (e: Exception) {
            Timber.e(e, "runSearch")
            null
        }
        if (search != searchCount) return@launch
        if (items == null) {
            updateSearch { it.copy(viewState = SearchState.RESULTS_ERROR) }
            return@launch
        }
        nextPageIndex = page + 1
        val (hits, total) = found(items)
        updateSearch {
            val results = it.searchResults + hits
            it.copy(
                searchResults = results,
                totalResultsCount = total ?: results.size,
                viewState = if (results.isEmpty()) SearchState.NO_RESULTS else SearchState.RESULTS,
            )
        }
    }
}

/** The learn mode of [runSearch]: learning content matching [query], through the learning content search. */
private fun runLearnSearch(viewModel: LearnStore, query: String, page: Int) {
    val call = io.sentry.clientreport.d_2(
        GraphQlService.client,
        app.graphql.SearchLearningContentQuery(
            query = Optional.presentIfNotNull(query),
            pageSize = Optional.presentIfNotNull(PAGE_SIZE),
            page = Optional.presentIfNotNull(page),
            imgWidth = Optional.presentIfNotNull(ImageSizePreset.MEDIUM.width),
            imgHeight = Optional.presentIfNotNull(ImageSizePreset.MEDIUM.height),
        )
    )
    viewModel.showPage(page, { call.n().data?.searchLearningContent }) { items ->
        items.hits.orEmpty().filterNotNull().mapNotNull {
            com.landevo.app.network.graphql.model.LearnListItem.fromLearningContentFragment(it.learningContentFragment.learningContentBasicFragment)
        }.map { SearchResult(it.id, it.title, imageUri = android.net.Uri.parse(it.thumbnailUrl)) } to items.nbHits
    }
}

/**
 * The search: a field with back, clear, search and filter buttons, the applied filter chips, and
 * below them the recent searches, suggestions, results or the error, as [uiState]'s view state says.
 * The list scrolls with [listState].
 */
@Composable
fun SearchContent(
    uiState: SearchUiState,
    mode: ContentMode,
    listState: LazyListState,
    // Back button: leaves the search.
    onSearchAction: () -> Unit,
    // The query as it is typed.
    onSearchCallback: (String) -> Unit,
    // The query submitted from the keyboard or the search button.
    onSaveFromCarousel: (String) -> Unit,
    searchFocusRequester: FocusRequester,
    // Clear button: empties the query.
    onRefreshSearch: () -> Unit,
    // A suggestion tapped.
    onSearchRowClick: (String) -> Unit,
    // A result tapped: opens its recipe.
    onDismissSearchOverlay: (SearchResult) -> Unit,
    // Filter button: shows the filter sheet.
    onRecipeOpen: () -> Unit,
    // Clears the recent searches.
    onRecipeClose: () -> Unit,
    // Try again after a failed search.
    onRecipeSave: () -> Unit,
    // The field took focus.
    onRecipeRefresh: () -> Unit,
    // A recent search tapped.
    onRecipeBack: (String) -> Unit,
    // Removes one recent search.
    onRecipeCount: (String) -> Unit,
    // Removes one applied filter value.
    onRecipeItemAction: (String) -> Unit,
    showHeader: Boolean,
    embedded: Boolean,
) {
    Column(if (embedded) Modifier else Modifier.padding(16.dp)) {
        if (showHeader) Text(if (mode == ContentMode.RECIPE) "Search recipes" else "Search")
        Row {
            TextButton(onClick = onSearchAction) { Text("Back") }
            val field = remember { mutableStateOf(TextFieldValue(uiState.searchQuery)) }
            SearchTextSync(field, uiState.searchQuery)
            OutlinedTextField(
                value = field.value,
                onValueChange = { if (it.text != field.value.text) onSearchCallback(it.text); field.value = it },
                modifier = Modifier.focusRequester(searchFocusRequester).onFocusChanged { if (it.isFocused) onRecipeRefresh() },
                placeholder = { Text(stringResource(if (mode == ContentMode.RECIPE) R.string.recipe_search_label else R.string.search_hint)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSaveFromCarousel(uiState.searchQuery) }),
                singleLine = true,
            )
            if (uiState.searchQuery.isNotEmpty()) TextButton(onClick = onRefreshSearch) { Text("Clear") }
            TextButton(onClick = { onSaveFromCarousel(uiState.searchQuery) }) { Text("Search") }
            if (mode == ContentMode.RECIPE) TextButton(onClick = onRecipeOpen) { Text("Filter") }
        }
        val appliedValues = uiState.appliedFilters.values.flatten()
        if (appliedValues.isNotEmpty()) {
            Row {
                for (value in appliedValues) {
                    FilterChip(selected = true, onClick = { onRecipeItemAction(value) }, label = { Text(value) })
                }
            }
        }
        LazyColumn(state = listState) {
            when (uiState.viewState) {
                SearchState.SEARCHING, SearchState.GETTING_SUGGESTIONS -> item { CircularProgressIndicator() }
                SearchState.SUGGESTIONS -> items(uiState.suggestions) { suggestion ->
                    Text(suggestion, Modifier.clickable { onSearchRowClick(suggestion) })
                }
                SearchState.RESULTS, SearchState.GETTING_MORE_RESULTS -> {
                    item { Text("${uiState.totalResultsCount} results") }
                    items(uiState.searchResults) { result ->
                        Column(Modifier.clickable { onDismissSearchOverlay(result) }) {
                            Text(result.title)
                            if (result.subtitle.isNotEmpty()) Text(result.subtitle)
                        }
                    }
                    if (uiState.viewState == SearchState.GETTING_MORE_RESULTS) item { CircularProgressIndicator() }
                }
                SearchState.NO_RESULTS -> item { Text("No results for \"${uiState.errorMessageArg}\"") }
                SearchState.NO_SUGGESTIONS, SearchState.SUGGESTIONS_ERROR -> item { Text(stringResource(uiState.errorMessage!!, uiState.errorMessageArg.orEmpty())) }
                SearchState.RESULTS_ERROR -> item {
                    Column {
                        Text("Something went wrong. Please try again.")
                        TextButton(onClick = onRecipeSave) { Text("Try again") }
                    }
                }
                else -> if (uiState.recentSearches.isNotEmpty()) {
                    item {
                        Row {
                            Text("Recent searches")
                            TextButton(onClick = onRecipeClose) { Text("Clear all") }
                        }
                    }
                    items(uiState.recentSearches) { recent ->
                        Row {
                            Text(recent, Modifier.clickable { onRecipeBack(recent) })
                            TextButton(onClick = { onRecipeCount(recent) }) { Text("Remove") }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The search in the compiled form its restart lambda (ContentComposable) calls it in: the state, mode, list state,
 * the field's focus requester, the sort order and the step, then back, query change, clear, filter, submit,
 * suggestion, result, recent search, clear recents, try again, remove recent, remove filter value, sort change
 * and field focus, whether the header shows and whether it is embedded, then the composer and changed flags.
 * The sort order, the step and the sort change are the caller's, not used here.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SearchContent(
    uiState: SearchUiState, mode: ContentMode, listState: LazyListState, focusRequester: FocusRequester, sortOrder: Any?, step: Int,
    onBack: () -> Any?, onQueryChange: (Any?) -> Any?, onClear: () -> Any?, onFilter: () -> Any?, onSubmit: (Any?) -> Any?,
    onSuggestion: (Any?) -> Any?, onResult: (Any?) -> Any?, onRecent: (Any?) -> Any?, onClearRecents: () -> Any?, onRetry: () -> Any?,
    onRemoveRecent: (Any?) -> Any?, onRemoveFilter: (Any?) -> Any?, onSortChange: (Any?) -> Any?, onFocus: () -> Any?,
    showHeader: Boolean, embedded: Boolean, composer: Any?, changed: Int, changed1: Int, changed2: Int, defaults: Int,
) {
    val content: @Composable () -> Unit = {
        SearchContent(uiState, mode, listState, { onBack() }, { onQueryChange(it) }, { onSubmit(it) }, focusRequester, { onClear() },
            { onSuggestion(it) }, { onResult(it) }, { onFilter() }, { onClearRecents() }, { onRetry() }, { onFocus() }, { onRecent(it) },
            { onRemoveRecent(it) }, { onRemoveFilter(it) }, showHeader, embedded)
    }
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

/**
 * The search field in compiled form (query, placeholder, query change, back, clear, search, the
 * field's focus requester, focus change, the keyboard, modifier, enabled, filter, then the composer
 * and changed flags): back, the field, clear while there is a query, and filter. Searching from the
 * keyboard hides it and runs onSearch.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SearchField(
    query: String, placeholder: String, onQueryChange: ((Any?) -> Any?)?, onBack: (() -> Any?)?, onClear: (() -> Any?)?,
    onSearch: (() -> Any?)?, focusRequester: FocusRequester?, onFocusChange: ((Any?) -> Any?)?,
    keyboard: androidx.compose.ui.platform.SoftwareKeyboardController?, modifier: Any?, enabled: Boolean, onFilter: (() -> Any?)?,
    composer: Any?, changed: Int, changed1: Int,
) {
    val field: @Composable () -> Unit = {
        Row(modifier as? Modifier ?: Modifier) {
            TextButton(onClick = { onBack?.invoke() }) { Text("Back") }
            OutlinedTextField(
                value = query,
                onValueChange = { onQueryChange?.invoke(it) },
                modifier = (if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                    .onFocusChanged { onFocusChange?.invoke(it.isFocused) },
                enabled = enabled,
                placeholder = { Text(placeholder) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { keyboard?.hide(); onSearch?.invoke() }),
                singleLine = true,
            )
            if (query.isNotEmpty()) TextButton(onClick = { onClear?.invoke() }) { Text("Clear") }
            TextButton(onClick = { onFilter?.invoke() }) { Text("Filter") }
        }
    }
    (field as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

/**
 * A recent search in compiled form (text, tap callback, modifier, then the composer and changed
 * flags): a search icon before the text; a tap runs onClick.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SearchIconMessage(text: String, onClick: (() -> Any?)?, modifier: Any?, composer: Any?, changed: Int) {
    val row: @Composable () -> Unit = {
        Row((modifier as? Modifier ?: Modifier).clickable { onClick?.invoke() }) {
            androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Search, contentDescription = null)
            Text(text)
        }
    }
    (row as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

/**
 * The filter sheet, shown while [showFilterSheet] is set: the filter categories the search view
 * model loads (cooking method, meal type, protein, diet) as chips to pick. Apply hands the picked
 * keys per category to [onFilterApply] and closes the sheet; clear all drops them through [onSetupFilterSelected].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterSheetHost(
    showFilterSheet: Boolean,
    onDismiss: () -> Unit,
    onSetupFilterSelected: () -> Unit,
    onFilterApply: (Map<String, Set<String>>) -> Unit,
) {
    // Kept while the sheet is closed, so it opens again with the last picks.
    val picked = remember { mutableStateOf(mapOf<String, Set<String>>()) }
    if (!showFilterSheet) return
    val filters = viewModel<SearchViewModel>()
    val enumerations = filters.enumerationsState.collectAsState().value
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column {
            Text("Filters")
            when (enumerations) {
                EnumerationsLoading -> CircularProgressIndicator()
                EnumerationsError -> Text("Filters could not be loaded.")
                is EnumerationsLoaded -> for (category in enumerations.categories) {
                    Text(category.displayName)
                    Row {
                        for (option in category.options) {
                            val keys = picked.value[category.name].orEmpty()
                            FilterChip(
                                selected = option.key in keys,
                                onClick = {
                                    val changed = if (option.key in keys) keys - option.key else keys + option.key
                                    picked.value = (picked.value + (category.name to changed)).filterValues { it.isNotEmpty() }
                                },
                                label = { Text(option.displayString) },
                            )
                        }
                    }
                }
            }
            Row {
                TextButton(onClick = { picked.value = emptyMap(); onSetupFilterSelected() }) { Text("Clear all") }
                Button(onClick = { onFilterApply(picked.value); onDismiss() }) { Text("Apply") }
            }
        }
    }
}
