/*
 * Holds the recipes landing screen's RecipesLandingUiState and offers small updates, each of which
 * sets or clears particular fields. The initial state has no content, an empty saved list, a zero
 * scroll trigger, null pending values and every flag false. Each update loops, re-reading the
 * state flow and retrying compareAndSet until it installs a copy built from the latest value.
 */
package app.recipe;

import app.markdown.ScreenViewModel;
import app.markdown.UiState;
import app.cms.RecipeLandingFlow;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RecipeLandingViewModel extends ScreenViewModel {
    // The recipe landing content source (its flow emits one Result per collection).
    public final RecipeLandingFlow queue = new RecipeLandingFlow();

    public RecipeLandingViewModel() {
    }

    @Override
    public final UiState createInitialState() {
        // Arguments follow copy's order: loading, error, content, savedRecipes, scroll trigger,
        // grill padding, pending recipe id, pending search query, search mode, clear search on
        // entry.
        return new RecipesLandingUiState(false, false, null, EmptyList.INSTANCE, 0L, false, null, null, false, false);
    }

    // Each update retries until the compare-and-set on the state flow succeeds.
    public final void resetContent() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.getState_();
        } while (!state.compareAndSet(value = state.getValue(),
                ((RecipesLandingUiState) value).copy(((RecipesLandingUiState) value).isLoading(), ((RecipesLandingUiState) value).isError(), ((RecipesLandingUiState) value).getContent(), ((RecipesLandingUiState) value).getSavedRecipes(), ((RecipesLandingUiState) value).getScrollToTopTrigger(), ((RecipesLandingUiState) value).getShouldShowGrillPadding(), null, ((RecipesLandingUiState) value).getPendingSearchQuery(), ((RecipesLandingUiState) value).isSearchMode(), ((RecipesLandingUiState) value).getShouldClearSearchOnEntry())));
    }

    /**
     * Clears only pendingSearchQuery, the eighth argument, and copies every other field.
     */
    public final void resetPage() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.getState_();
        } while (!state.compareAndSet(value = state.getValue(),
                ((RecipesLandingUiState) value).copy(((RecipesLandingUiState) value).isLoading(), ((RecipesLandingUiState) value).isError(), ((RecipesLandingUiState) value).getContent(), ((RecipesLandingUiState) value).getSavedRecipes(), ((RecipesLandingUiState) value).getScrollToTopTrigger(), ((RecipesLandingUiState) value).getShouldShowGrillPadding(), ((RecipesLandingUiState) value).getPendingRecipeId(), null, ((RecipesLandingUiState) value).isSearchMode(), ((RecipesLandingUiState) value).getShouldClearSearchOnEntry())));
    }

    /**
     * Sets both isSearchMode and shouldClearSearchOnEntry to true and copies isError unchanged, so
     * this call does not set the error flag.
     */
    public final void showFailure() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.getState_();
        } while (!state.compareAndSet(value = state.getValue(),
                ((RecipesLandingUiState) value).copy(((RecipesLandingUiState) value).isLoading(), ((RecipesLandingUiState) value).isError(), ((RecipesLandingUiState) value).getContent(), ((RecipesLandingUiState) value).getSavedRecipes(), ((RecipesLandingUiState) value).getScrollToTopTrigger(), ((RecipesLandingUiState) value).getShouldShowGrillPadding(), ((RecipesLandingUiState) value).getPendingRecipeId(), ((RecipesLandingUiState) value).getPendingSearchQuery(), true, true)));
    }
}
