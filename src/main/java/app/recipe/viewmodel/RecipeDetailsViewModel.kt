/*
 * Loads one recipe's details into RecipeDetailsUiState and tracks whether the recipe is saved.
 * loadRecipeDetails first marks the state loading and clears any error or web fallback. It then
 * copies the saved flag from Preferences into _isRecipeSaved and subscribes to
 * ScreenRepository.getScreen for the recipe. A recipe result is stored, while a null result or a
 * generic error sets an error message. A ContentNotFoundException switches the state to a web
 * fallback URL instead. Each subscription is added to the inherited disposables.
 */
package app.recipe.viewmodel

import app.ui.content.ContentRequestHandler
import app.cms.RecipeSaveHelper
import app.content.ContentNotFoundException
import app.cms.ScreenRepository
import app.markdown.ScreenViewModel
import app.markdown.UiState
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.recipe.model.RecipeDetailsUiState
import com.landevo.app.util.Preferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class RecipeDetailsViewModel : ScreenViewModel<RecipeDetailsUiState>() {
    
    val repository = RecipeSaveHelper()
    
    /**
     * Holds the saved flag; isRecipeSaved exposes it read-only and isSaved exposes the same
     * mutable instance.
     */
    val _isRecipeSaved = MutableStateFlow(false)
    val isRecipeSaved: StateFlow<Boolean> = _isRecipeSaved.asStateFlow()
    /** _isRecipeSaved as the save toggle writes it. */
    val isSaved = _isRecipeSaved
    
    override fun createInitialState(): RecipeDetailsUiState {
        return RecipeDetailsUiState()
    }
    
    companion object {
        @JvmStatic
        fun isRecipeSaved(contentId: String): Boolean {
            // Any exception, including one thrown while building the log line from
            // Preferences.user, yields false, so the flag starts unsaved rather than crashing.
            return try {
                val isSaved = Preferences.isRecipeSaved(contentId)
                Timber.a.a("isRecipeSaved: recipeId=$contentId, isSaved=$isSaved, savedCount=${Preferences.user.savedContentIds.size}")
                isSaved
            } catch (e: Exception) {
                Timber.a.k(e, "Failed to check saved state for recipe $contentId")
                false
            }
        }
    }
    
    fun loadRecipeDetails(recipeId: String) {
        Timber.a.a("loadRecipeDetails: Loading details for recipe $recipeId")
        // Resets shouldFallbackToWeb so an earlier fallback does not carry over; fallbackUrl and
        // recipe keep their previous values.
        _state.value = (_state.value as RecipeDetailsUiState).copy(
            isLoading = true,
            error = null,
            shouldFallbackToWeb = false
        )
        
        // The saved flag is set synchronously before the request, so it reflects Preferences even
        // while loading or after a failed load.
        initializeSavedState(recipeId)
        
        Timber.a.g("getRecipeDetails: $recipeId")
        val recipeObservable = ScreenRepository.getScreen(recipeId)
            .map { ContentRequestHandler(recipeId, 27)(it) as Recipe? }
        val subscription = recipeObservable.subscribe(
            { recipe: Recipe? ->
                if (recipe == null) {
                    Timber.a.j("loadRecipeDetails: Received null data for recipe $recipeId")
                    _state.value = (_state.value as RecipeDetailsUiState).copy(
                        isLoading = false,
                        error = "Failed to load recipe details"
                    )
                } else {
                    Timber.a.a("loadRecipeDetails: recipe $recipeId loaded successfully")
                    _state.value = (_state.value as RecipeDetailsUiState).copy(
                        recipe = recipe,
                        isLoading = false,
                        error = null
                    )
                }
            },
            { e: Throwable ->
                if (e is ContentNotFoundException) {
                    Timber.a.j("Content type mismatch for recipe $recipeId, falling back to web link")
                    // The exception's key is appended to the fixed site base, for example key
                    // "abc" gives ".../abc".
                    val webLink = "https://www.grillco.example/${e.key}"
                    _state.value = (_state.value as RecipeDetailsUiState).copy(
                        isLoading = false,
                        error = null,
                        shouldFallbackToWeb = true,
                        fallbackUrl = webLink
                    )
                } else {
                    Timber.a.f(e, "Error loading recipe details")
                    _state.value = (_state.value as RecipeDetailsUiState).copy(
                        isLoading = false,
                        error = "Failed to load recipe details"
                    )
                }
            }
        )
        // Kept in the inherited disposables; a second call adds another subscription alongside the
        // first.
        disposables.add(subscription)
    }
    
    private fun initializeSavedState(recipeId: String) {
        val isRecipeSaved = RecipeDetailsViewModel.isRecipeSaved(recipeId)
        _isRecipeSaved.value = isRecipeSaved
        Timber.a.a("initializeSavedState: recipeId=$recipeId, isSaved=$isRecipeSaved")
    }
}
