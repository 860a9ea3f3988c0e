/*
 * Renders the embedded recipe-mode search screen. Scroll positions flow from listState into the
 * view model through two collectors in separate effects. The first collector reads the first
 * visible index and offset; the second reads the last visible index together with the current
 * searchUiState. All user actions are remembered callbacks built from the view model,
 * richTextState and searchUiState, and they are handed to the shared app.search.SearchContent and
 * to FilterSheetHost. A callback is rebuilt only when one of its remember keys changes, so one
 * keyed on searchUiState picks up each new state value.
 */
@file:JvmName("SearchContentKt")

package app.recipe

import T0.I0_2
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.lambda.DispatchTask
import app.search.FilterSheetHost
import app.search.model.ContentMode
import app.search2.LearnStore
import app.search2.SearchUiState
import com.landevo.app.view.carousel.ContentCarouselItem
import y0.v_2

/**
 * Wires one LearnStore and its SearchUiState into the shared search layout and filter sheet. It
 * also runs the back, cursor and scroll effects.
 */
@Composable
fun SearchContent(
    viewModel: LearnStore,
    searchUiState: SearchUiState,
    cursorPrimed: Boolean,
    listState: LazyListState,
    focusRequester: FocusRequester,
    richTextState: I0_2,
    onClearSearchOnEntryConsumed: () -> Unit,
    onExitSearch: () -> Unit,
    onCarouselItemClick: (ContentCarouselItem) -> Unit
) {
    // Back press leaves the search
    val onCloseRecipe = remember(viewModel, richTextState, onExitSearch) { DispatchTask(richTextState, viewModel, functions.Action { onExitSearch() }, 5) as () -> Unit }
    // The handler only changes when viewModel, richTextState or onExitSearch changes, because
    // onCloseRecipe is remembered on those keys.
    BackHandler(onBack = onCloseRecipe)

    // Keyed on cursorPrimed, so each change cancels the running effect and starts a new one. The
    // RecipeRefreshEffect is invoked in this effect's coroutine scope, so it stops when the screen
    // leaves composition.
    LaunchedEffect(cursorPrimed) { RecipeRefreshEffect(cursorPrimed, viewModel, functions.Action { onClearSearchOnEntryConsumed() }, focusRequester, richTextState, null).invoke(this, null) }

    // Forward list state changes to the view model
    LaunchedEffect(listState) { listState.ListStateCollector(viewModel); }

    // Kept apart from the effect above because each collect suspends until cancelled. A second
    // collect in the same coroutine would never start. This effect is keyed on listState and
    // searchUiState, so a new searchUiState relaunches it.
    LaunchedEffect(listState, searchUiState) { listState.SearchScrollEffect(viewModel, searchUiState); }

    // Callbacks are remember-wrapped so lambda instances stay identity-stable across recompositions
    val onSearchAction = remember(onCloseRecipe) { { onCloseRecipe() } }
    // Built from the same SearchCallbacks type as onRecipeBackAction, with only the last argument
    // different, so the two are separate instances.
    val onSearchCallback = remember(viewModel, searchUiState) { SearchCallbacks(viewModel, searchUiState, 0) }
    // Keyed on searchUiState, so each new state yields a new save-from-carousel callback.
    val onCarousel = remember(richTextState, searchUiState, viewModel) { richTextState.dispatchTask(searchUiState, viewModel) }
    val onFocus = remember(viewModel) { RefreshAction(viewModel, focusRequester as v_2, 0) as () -> Unit }
    val onCarouselClick = remember(richTextState, viewModel, searchUiState) { richTextState.itemAdapter(viewModel, searchUiState) }
    val onCarouselDismiss = remember(richTextState, onCarouselItemClick) { richTextState.backCallback(onCarouselItemClick) }
    // Built from the same RecipeRefreshAction type as the filter sheet's dismiss callback, with 0
    // instead of 1 as the last argument.
    val onRecipeOpen = remember(viewModel) { RecipeRefreshAction(viewModel, 0) as () -> Unit }
    val onRecipeClose = remember(viewModel) { viewModel.recipeCloseAction() }
    val onRecipeSave = remember(searchUiState, viewModel) { RecipeSaveAction(searchUiState, viewModel) as () -> Unit }
    val onRecipeRefresh = remember(viewModel) { viewModel.hideSheetAction() }
    val onRecipeBack = remember(richTextState, viewModel, searchUiState) { richTextState.recipeBackAdapter(viewModel, searchUiState) }
    val onRecipeCount = remember(viewModel) { viewModel.recipeCountAction() }
    val onRecipeItemAction = remember(richTextState, viewModel, searchUiState) { richTextState.recipeItemAdapter(viewModel, searchUiState) }
    // Qualified with its package so the call targets the shared composable and not this same-named
    // function. The header is hidden and the content is embedded.
    app.search.SearchContent(
        uiState = searchUiState,
        mode = ContentMode.RECIPE,
        listState = listState,
        onSearchAction = onSearchAction,
        onSearchCallback = onSearchCallback,
        onSaveFromCarousel = onCarousel,
        searchFocusRequester = focusRequester,
        onRefreshSearch = onFocus,
        onSearchRowClick = onCarouselClick,
        onDismissSearchOverlay = onCarouselDismiss,
        onRecipeOpen = onRecipeOpen,
        onRecipeClose = onRecipeClose,
        onRecipeSave = onRecipeSave,
        onRecipeRefresh = onRecipeRefresh,
        onRecipeBack = onRecipeBack,
        onRecipeCount = onRecipeCount,
        onRecipeItemAction = onRecipeItemAction,
        showHeader = false,
        embedded = true
    )
    // Filter sheet
    val onRecipeRefreshAction = remember(viewModel) { RecipeRefreshAction(viewModel, 1) as () -> Unit }
    // Keyed on searchUiState as well, so the setup-filter callback tracks the current state.
    val onRecipeSaveAction = remember(viewModel, searchUiState) { RecipeSaveAction(viewModel, searchUiState) as () -> Unit }
    val onRecipeBackAction = remember(viewModel, searchUiState) { SearchCallbacks(viewModel, searchUiState, 1) }
    // The sheet is driven only by searchUiState.showFilterSheet; this function keeps no visibility
    // flag of its own.
    FilterSheetHost(showFilterSheet = searchUiState.showFilterSheet, onDismiss = onRecipeRefreshAction, onSetupFilterSelected = onRecipeSaveAction, onFilterApply = onRecipeBackAction)
}
