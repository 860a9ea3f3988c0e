@file:JvmName("SearchRouteKt")
package app.search

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewmodel.compose.viewModel
import app.search.model.ContentMode
import app.search2.LearnStore

/**
 * The search route in compiled form (composer, changed and defaults last): the search of [contentMode]
 * content, run at once for [initialQuery] when there is one. Back runs onSearchSubmit; a result opens
 * through onRecipeClick, or onLearnClick for learn content; isPreviewMode shows the heading.
 */
fun SearchScreen(
    contentMode: ContentMode, initialQuery: String?, onSearchSubmit: () -> Unit, onRecipeClick: ((String) -> Unit)?,
    onLearnClick: ((String) -> Unit)?, isPreviewMode: Boolean, composer: Any?, changed: Int, default: Int,
) {
    val content: @Composable () -> Unit = { SearchRoute(contentMode, initialQuery, onSearchSubmit, onRecipeClick, onLearnClick, isPreviewMode) }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

@Composable
private fun SearchRoute(
    mode: ContentMode, initialQuery: String?, onBack: () -> Unit, onRecipeClick: ((String) -> Unit)?,
    onLearnClick: ((String) -> Unit)?, showHeader: Boolean,
) {
    val store = viewModel<LearnStore>()
    val uiState by store.state.collectAsState()
    val listState = rememberLazyListState()
    val focusRequester = remember { FocusRequester() }
    val search: (String) -> Unit = { query ->
        store.updateSearch { it.copy(searchQuery = query) }
        runSearch(store, mode, query, null, null, true)
    }
    LaunchedEffect(initialQuery) { if (initialQuery != null) search(initialQuery) }
    SearchContent(
        uiState, mode, listState, onBack,
        { query -> store.updateSearch { it.copy(searchQuery = query) } },
        search, focusRequester,
        { store.updateSearch { it.copy(searchQuery = "") } },
        search,
        { result -> (if (mode == ContentMode.LEARN) onLearnClick else onRecipeClick)?.invoke(result.id) },
        {}, { store.updateSearch { it.copy(recentSearches = emptyList()) } },
        { search(uiState.searchQuery) }, {}, search,
        { recent -> store.updateSearch { it.copy(recentSearches = it.recentSearches - recent) } },
        {}, showHeader, false,
    )
}
