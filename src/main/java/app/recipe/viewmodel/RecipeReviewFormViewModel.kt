/*
 * Holds the state of a recipe review form. clearForm drops the chosen image and the added flag.
 * clearErrors resets only the submit-error flag, and other fields are kept as they are. Its own
 * subscriptions are disposed after the base cleanup in onCleared.
 */
package app.recipe.viewmodel

import app.cms.RecipeSaveHelper
import app.markdown.ScreenViewModel
import app.markdown.UiState
import com.landevo.app.recipe.model.RecipeReviewFormUiState

class RecipeReviewFormViewModel : ScreenViewModel<RecipeReviewFormUiState>() {
    
    val repository = RecipeSaveHelper()

    override fun createInitialState(): RecipeReviewFormUiState {
        return RecipeReviewFormUiState()
    }

    val subscriptions = io.reactivex.disposables.CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        subscriptions.dispose()
    }

    fun clearForm() {
        // Leaves every other form field, including error flags, unchanged.
        _state.value = (_state.value as RecipeReviewFormUiState).copy(
            reviewImageUri = null,
            isReviewAdded = false
        )
    }
    
    fun clearErrors() {
        val currentState = _state.value as RecipeReviewFormUiState
        _state.value = currentState.copy(
            hasReviewSubmitError = false
        )
    }

}
