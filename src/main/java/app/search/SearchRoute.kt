@file:JvmName("SearchRouteKt")
package app.search

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.viewmodel.compose.viewModel
import app.search.model.ContentMode
import app.search2.LearnStore
import T0.I0_2

/**
 * The search route in compiled form (composer, changed and defaults last): the search of [contentMode]
 * content, run at once for [initialQuery] when there is one. Back runs onSearchSubmit; a result opens
 * through onRecipeClick, or onLearnClick for learn content; isPreviewMode shows the heading. Recipes are
 * searched on the recipes tab's own search screen (app.recipe.SearchContent, with filter and sort).
 */
fun SearchScreen(
    contentMode: ContentMode, initialQuery: String?, onSearchSubmit: () -> Unit, onRecipeClick: ((String) -> Unit)?,
    onLearnClick: ((String) -> Unit)?, isPreviewMode: Boolean, composer: Any?, changed: Int, default: Int,
) {
    val content: @Composable () -> Unit = {
        if (contentMode == ContentMode.RECIPE) RecipeSearchRoute(initialQuery, onSearchSubmit, onRecipeClick)
        else SearchRoute(contentMode, initialQuery, onSearchSubmit, onLearnClick, isPreviewMode)
    }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

/**
 * The recipe search: [initialQuery] is searched on entry, while the entry's store has no query yet (it
 * keeps what is searched after it when a recipe opened from it is left); back leaves the route, a result
 * opens its recipe.
 */
@Composable
private fun RecipeSearchRoute(initialQuery: String?, onBack: () -> Unit, onRecipeClick: ((String) -> Unit)?) {
    val store = viewModel<LearnStore>()
    val uiState by store.state.collectAsState()
    app.recipe.SearchContent(
        store, uiState, remember(store) { initialQuery != null && uiState.searchQuery.isEmpty() }, rememberLazyListState(), remember { FocusRequester() },
        LocalSoftwareKeyboardController.current as I0_2, { store.updateQuery(initialQuery!!); store.search(initialQuery) }, onBack,
        { item -> onRecipeClick?.invoke(item.id) },
    )
}

@Composable
private fun SearchRoute(
    mode: ContentMode, initialQuery: String?, onBack: () -> Unit, onLearnClick: ((String) -> Unit)?, showHeader: Boolean,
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
        { result -> onLearnClick?.invoke(result.id) },
        {}, { store.updateSearch { it.copy(recentSearches = emptyList()) } },
        { search(uiState.searchQuery) }, {}, search,
        { recent -> store.updateSearch { it.copy(recentSearches = it.recentSearches - recent) } },
        {}, showHeader, false,
    )
}
