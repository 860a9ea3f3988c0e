/*
 * An Action that changes the RecipeLandingViewModel according to kind. Kind 0 launches a
 * RefreshLandingContent coroutine in the view model's viewModelScope. Kinds 1 and 2 rewrite the
 * MutableStateFlow from getState_() with a compare-and-set loop, turning flags off. Any other kind
 * calls showFailure. Every branch returns Unit.
 */
package app.recipe;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;

import app.runtime2.Unit;

import functions.Action;


public final /* synthetic */ class RecipeStateUpdater implements Action {
    public final /* synthetic */ int kind;
    public final /* synthetic */ RecipeLandingViewModel viewModel;

    public /* synthetic */ RecipeStateUpdater(RecipeLandingViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                RecipeLandingViewModel viewModel = this.viewModel;
                viewModel.getClass();
                // getClass() throws NullPointerException before any work if viewModel is null.
                // Hd.y_2.x receives the scope, two nulls, the new RefreshLandingContent and 3.
                Hd.y_2.x(ViewModelKt.getViewModelScope(viewModel), null, null, new RefreshLandingContent(viewModel, null), 3);
                return Unit.UNIT;
            }
            case 1: {
                MutableStateFlow uiState = this.viewModel.getState_();
                // Retry until the state update is applied atomically
                while (true) {
                    Object value = uiState.getValue();
                    // copy keeps the first nine fields from the current value and sets only the
                    // last one to false. A state with isSearchMode true and the last flag true
                    // becomes isSearchMode true and last flag false. compareAndSet checks the
                    // expected value by equality, so a concurrent write makes it return false, and
                    // the loop reads the value again.
                    if (uiState.compareAndSet(value, ((RecipesLandingUiState) value).copy(((RecipesLandingUiState) value).isLoading(), ((RecipesLandingUiState) value).isError(), ((RecipesLandingUiState) value).getContent(), ((RecipesLandingUiState) value).getSavedRecipes(), ((RecipesLandingUiState) value).getScrollToTopTrigger(), ((RecipesLandingUiState) value).getShouldShowGrillPadding(), ((RecipesLandingUiState) value).getPendingRecipeId(), ((RecipesLandingUiState) value).getPendingSearchQuery(), ((RecipesLandingUiState) value).isSearchMode(), false))) {
                        break;
                    }
                }
                return Unit.UNIT;
            }
            case 2: {
                MutableStateFlow uiState = this.viewModel.getState_();
                while (true) {
                    Object value = uiState.getValue();
                    // This is the same loop as kind 1, but both isSearchMode and the last flag
                    // become false. Every other field is carried over from the value that was
                    // read.
                    if (uiState.compareAndSet(value, ((RecipesLandingUiState) value).copy(((RecipesLandingUiState) value).isLoading(), ((RecipesLandingUiState) value).isError(), ((RecipesLandingUiState) value).getContent(), ((RecipesLandingUiState) value).getSavedRecipes(), ((RecipesLandingUiState) value).getScrollToTopTrigger(), ((RecipesLandingUiState) value).getShouldShowGrillPadding(), ((RecipesLandingUiState) value).getPendingRecipeId(), ((RecipesLandingUiState) value).getPendingSearchQuery(), false, false))) {
                        break;
                    }
                }
                return Unit.UNIT;
            }
            default:
                // Kinds 3 and up, and negative kinds, all end here.
                this.viewModel.showFailure();
                return Unit.UNIT;
        }
    }
}
