package app.recipe;

import app.markdown.ScreenViewModel;
import app.markdown.UiState;
import app.queue.RecipeQueue;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Screen view model whose state flow holds a RecipesLandingUiState. Every change replaces that
 * state with a copy through compare-and-set.
 */
public final class RecipeLandingViewModel extends ScreenViewModel {
    public final RecipeQueue queue = new RecipeQueue(9);

    public RecipeLandingViewModel() {
    }

    @Override
    public final UiState createInitialState() {
        // The fourth field starts as an empty list, not null.
        return new RecipesLandingUiState(false, false, null, EmptyList.INSTANCE, 0L, false, null, null, false, false);
    }

    // Each update retries until the compare-and-set on the state flow succeeds.
    public final void resetContent() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
        } while (!state.compareAndSet(value = state.getValue(),
                RecipesLandingUiState.copy((RecipesLandingUiState) value, false, false, null, null, 0L, false, null, null, false, false, 959)));
    }

    /**
     * Same loop as resetContent, differing only in the last copy argument.
     */
    public final void resetPage() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
        } while (!state.compareAndSet(value = state.getValue(),
                RecipesLandingUiState.copy((RecipesLandingUiState) value, false, false, null, null, 0L, false, null, null, false, false, 895)));
    }

    /**
     * Unlike the two reset methods, passes true for the last two flags, with the mask 255.
     */
    public final void showFailure() {
        MutableStateFlow state;
        Object value;
        do {
            state = this.state;
        } while (!state.compareAndSet(value = state.getValue(),
                RecipesLandingUiState.copy((RecipesLandingUiState) value, false, false, null, null, 0L, false, null, null, true, true, 255)));
    }
}
