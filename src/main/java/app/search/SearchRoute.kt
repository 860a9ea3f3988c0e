@file:JvmName("SearchRouteKt")
package app.search

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.viewmodel.compose.viewModel
import app.search.model.ContentMode
import androidx.compose.runtime.T0_2
import app.lazylist.CookViewModel
import app.recipe.RefreshAction
import app.recipe.recipeCloseAction
import app.recipe.recipeCountAction
import app.search2.LearnStore
import app.search2.SearchUiState
import T0.I0_2
import y0.v_2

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
        store, uiState, remember(store) { initialQuery != null && uiState.searchQuery.isEmpty() }, rememberLazyListState(), remember { v_2() },
        LocalSoftwareKeyboardController.current as I0_2, { store.updateQuery(initialQuery!!); store.search(initialQuery) }, onBack,
        { item -> onRecipeClick?.invoke(item.id) },
    )
}

@Composable
private fun SearchRoute(
    mode: ContentMode, initialQuery: String?, onBack: () -> Unit, onLearnClick: ((String) -> Unit)?, showHeader: Boolean,
) {
    val store = viewModel<LearnStore>()
    val state = store.state.collectAsState() as T0_2<SearchUiState>
    val uiState = state.value
    val listState = remember { CookViewModel() }
    val focusRequester = remember { v_2() }
    val keyboard = LocalSoftwareKeyboardController.current
    LaunchedEffect(initialQuery) {
        ErrorClearCoroutine(initialQuery, store, state, null).invoke(this, null)
        FreshStateCoroutine(initialQuery, store, mode, state, null).invoke(this, null)
    }
    // Learn content is searched once typing pauses.
    LaunchedEffect(uiState.searchQuery) { DebouncedLearnSave(mode, store, state).run() }
    LaunchedEffect(listState) { CollectLearnFlow(listState, store, mode, state).run() }
    SearchContent(
        uiState, mode, listState, onBack, SearchQueryListener(store, mode, state), SearchSubmitHandler(store, mode, state, keyboard),
        focusRequester, RefreshAction(store, focusRequester, 1) as () -> Unit, SuggestionClickHandler(store, mode, state, keyboard),
        { result -> onLearnClick?.invoke(result.id) },
        {}, store.recipeCloseAction(), InputSubmitAction(store, mode, state, 0) as () -> Unit, {},
        ChipClickHandler(store, mode, state, keyboard), store.recipeCountAction(),
        {}, showHeader, false,
    )
}
