/*
 * Receives Result-wrapped emissions and folds them into the view model's RecipesLandingUiState
 * through compare-and-set retry loops. Kind 1 handles a SavedRecipesPage. It replaces only
 * savedRecipes on success and leaves the state untouched on failure. Every other kind handles
 * landing content. On success the new content replaces the old and the loading and error flags are
 * cleared; on failure the old content is kept, loading is cleared and error is set. Fields not
 * named are copied from the current state, so concurrent changes to them survive.
 */
package app.recipe;

import com.landevo.app.network.graphql.model.RecipeLandingContent;
import com.landevo.app.repository.SavedRecipesPage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RecipeLandingCollector implements FlowCollector {
    /**
     * 1 picks the saved-recipes branch; 0 and any other value take the landing-content handling.
     */
    public final int kind;
    public final RecipeLandingViewModel viewModel;

    public RecipeLandingCollector(RecipeLandingViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object result, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // The emission arrives boxed; after unboxing, a null Throwable from hd.n_2.a is
                // taken as success and the value is cast to the expected type.
                Object resultValue = hd.n_2.unbox(result);
                Throwable failure = hd.n_2.a(resultValue);
                if (failure == null) {
                    RecipeLandingContent content = (RecipeLandingContent) resultValue;
                    MutableStateFlow state = this.viewModel.getState_();
                    Object current;
                    Object value;
                    // Because the state is read and the copy is built inside the loop, a
                    // concurrent writer makes compareAndSet fail and the copy is rebuilt from the
                    // newer state instead of overwriting it.
                    do {
                        current = state.getValue();
                        // Example: a state with loading true and error true becomes loading false
                        // and error false with the new content. The saved list, scroll trigger,
                        // padding flag, pending id, pending query and both search flags carry
                        // over.
                        value = ((RecipesLandingUiState) current).copy(false, false, content, ((RecipesLandingUiState) current).getSavedRecipes(), ((RecipesLandingUiState) current).getScrollToTopTrigger(), ((RecipesLandingUiState) current).getShouldShowGrillPadding(), ((RecipesLandingUiState) current).getPendingRecipeId(), ((RecipesLandingUiState) current).getPendingSearchQuery(), ((RecipesLandingUiState) current).isSearchMode(), ((RecipesLandingUiState) current).getShouldClearSearchOnEntry());
                    } while (!(state.compareAndSet(current, value)));
                } else {
                    MutableStateFlow state = this.viewModel.getState_();
                    Object current;
                    Object value;
                    do {
                        current = state.getValue();
                        // Failure keeps the previous content on screen and sets the error flag;
                        // the Throwable itself is not stored anywhere.
                        value = ((RecipesLandingUiState) current).copy(false, true, ((RecipesLandingUiState) current).getContent(), ((RecipesLandingUiState) current).getSavedRecipes(), ((RecipesLandingUiState) current).getScrollToTopTrigger(), ((RecipesLandingUiState) current).getShouldShowGrillPadding(), ((RecipesLandingUiState) current).getPendingRecipeId(), ((RecipesLandingUiState) current).getPendingSearchQuery(), ((RecipesLandingUiState) current).isSearchMode(), ((RecipesLandingUiState) current).getShouldClearSearchOnEntry());
                    } while (!(state.compareAndSet(current, value)));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Object resultValue = hd.n_2.unbox(result);
                // On failure nothing is written, so the previous saved list and the loading and
                // error flags stay as they were.
                if (hd.n_2.a(resultValue) == null) {
                    SavedRecipesPage page = (SavedRecipesPage) resultValue;
                    MutableStateFlow state = this.viewModel.getState_();
                    Object current;
                    Object value;
                    do {
                        current = state.getValue();
                        // Only the fourth argument, savedRecipes, takes the page's recipes;
                        // loading and error are copied, so this result never ends a loading state.
                        value = ((RecipesLandingUiState) current).copy(((RecipesLandingUiState) current).isLoading(), ((RecipesLandingUiState) current).isError(), ((RecipesLandingUiState) current).getContent(), page.getRecipes(), ((RecipesLandingUiState) current).getScrollToTopTrigger(), ((RecipesLandingUiState) current).getShouldShowGrillPadding(), ((RecipesLandingUiState) current).getPendingRecipeId(), ((RecipesLandingUiState) current).getPendingSearchQuery(), ((RecipesLandingUiState) current).isSearchMode(), ((RecipesLandingUiState) current).getShouldClearSearchOnEntry());
                    } while (!(state.compareAndSet(current, value)));
                }
                return Unit.INSTANCE;
            }
        }
        // This fallback repeats case 0 step for step, so changing only one of them makes kind 0
        // and other kinds behave differently.
        Object resultValue = hd.n_2.unbox(result);
        Throwable failure = hd.n_2.a(resultValue);
        if (failure == null) {
            RecipeLandingContent content = (RecipeLandingContent) resultValue;
            MutableStateFlow state = this.viewModel.getState_();
            Object current;
            Object value;
            do {
                current = state.getValue();
                value = ((RecipesLandingUiState) current).copy(false, false, content, ((RecipesLandingUiState) current).getSavedRecipes(), ((RecipesLandingUiState) current).getScrollToTopTrigger(), ((RecipesLandingUiState) current).getShouldShowGrillPadding(), ((RecipesLandingUiState) current).getPendingRecipeId(), ((RecipesLandingUiState) current).getPendingSearchQuery(), ((RecipesLandingUiState) current).isSearchMode(), ((RecipesLandingUiState) current).getShouldClearSearchOnEntry());
            } while (!(state.compareAndSet(current, value)));
        } else {
            MutableStateFlow state = this.viewModel.getState_();
            Object current;
            Object value;
            do {
                current = state.getValue();
                value = ((RecipesLandingUiState) current).copy(false, true, ((RecipesLandingUiState) current).getContent(), ((RecipesLandingUiState) current).getSavedRecipes(), ((RecipesLandingUiState) current).getScrollToTopTrigger(), ((RecipesLandingUiState) current).getShouldShowGrillPadding(), ((RecipesLandingUiState) current).getPendingRecipeId(), ((RecipesLandingUiState) current).getPendingSearchQuery(), ((RecipesLandingUiState) current).isSearchMode(), ((RecipesLandingUiState) current).getShouldClearSearchOnEntry());
            } while (!(state.compareAndSet(current, value)));
        }
        return Unit.INSTANCE;
    }
}
