/*
 * Loads a recipe's reviews in pages of 20 and keeps the list and loading flags in stateFlow.
 * selectRecipe, or a direct loadReviews call, records the recipe id, slug and title, then either
 * resets the state or marks it as loading more. It derives the offset from the reviews already
 * shown and starts an Rx pipeline. Each page result goes to ReviewActions and each error goes to
 * RecipeReviewsHandler, and every subscription is held in one CompositeDisposable that onCleared
 * disposes.
 */
package app.recipe.viewmodel

import app.cms.RecipeSaveHelper
import app.recipe.ui.RecipeReviewsHandler
import app.paging.OffsetMapper
import app.markdown.ScreenViewModel
import app.markdown.UiState
import app.pairing.ReviewActions
import com.apollographql.apollo.api.Optional
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.recipe.model.RecipeReviewUiState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

/**
 * ViewModel for Recipe Review screen.
 * Manages reviews pagination, sorting, and loading state.
 */
class RecipeReviewViewModel : ScreenViewModel<UiState>() {

    private val reviewLoader = RecipeSaveHelper()
    private val disposables2 = CompositeDisposable()

    var recipe = Recipe()
    var recipeId: String = ""
    var slugId: String = ""
    var recipeTitle: String = ""
    /**
     * Starts Absent and is sent unchanged with every page request; nothing in this class changes
     * it.
     */
    var sortInput: Optional<*> = Optional.Absent

    /** The recipe, slug and title the reviews were last loaded for. */
    val currentRecipeId get() = recipeId
    val currentSlugId get() = slugId
    val currentLoadOption get() = recipeTitle

    override fun createInitialState(): UiState = RecipeReviewUiState()

    override fun onCleared() {
        super.onCleared()
        disposables2.dispose()
    }

    /**
     * Load recipe reviews with pagination
     */
    fun loadReviews(recipeId: String, isLoadMore: Boolean, slugId: String, recipeTitle: String) {
        this.recipeId = recipeId
        this.slugId = slugId
        this.recipeTitle = recipeTitle

        // Update UI state
        if (!isLoadMore) {
            // A fresh load empties the list and resets currentPage and error, so the offset
            // computed below is 0.
            stateFlow.value = (stateFlow.value as RecipeReviewUiState).copy(
                reviews = emptyList(),
                isLoading = true,
                hasMoreReviews = true,
                currentPage = 0,
                error = null
            )
        } else {
            stateFlow.value = (stateFlow.value as RecipeReviewUiState).copy(
                isLoadingMore = true
            )
        }

        // Calculate offset
        val offset = if (isLoadMore) {
            // The offset equals the number of reviews already held: with 40 shown, the next
            // request asks for limit 20 at offset 40.
            val currentState = stateFlow.value as RecipeReviewUiState
            currentState.reviews.size
        } else {
            0
        }

        Timber.d("Loading reviews with sortInput: $sortInput, pageSize: 20, offset: $offset")
        loadRecipeReviews(recipeId, slugId, sortInput, 20, offset, isLoadMore)
    }

    /**
     * Load recipe reviews with sorting
     */
    private fun loadRecipeReviews(pID: String, slugId: String, sortInput: Optional<*>, limit: Int, offset: Int, isLoadMore: Boolean) {
        Timber.i("loadRecipeReviews: $pID, slugId: $slugId, offset: $offset")

        // rxSingle turns the suspend call into a Single; subscribeOn runs it on the io scheduler,
        // and results are delivered on the main thread.
        val single = rxSingle {
            reviewLoader.asyncRecipeReviewsFrom(pID, slugId, sortInput, limit, offset)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val paginatedReviews = single
            .flatMap(OffsetMapper(offset))
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val responseSubscription = paginatedReviews.subscribe(
            ReviewActions(2, this, pID, recipeTitle, slugId, isLoadMore)::invoke,
            RecipeReviewsHandler(this, 1)::invoke,
        )

        // Holding the subscription here lets onCleared cancel a request that is still in flight.
        disposables2.add(responseSubscription)
    }

    /**
     * Select a recipe to review
     */
    fun selectRecipe(recipe: Recipe) {
        this.recipe = recipe
        stateFlow.value = (stateFlow.value as RecipeReviewUiState).copy(
            isLoading = true,
            error = null
        )
        recipeId = recipe.id
        slugId = recipe.slugId
        recipeTitle = recipe.title
        // This is always a fresh load, so the previous recipe's reviews are cleared and paging
        // restarts at offset 0.
        loadReviews(recipe.id, false, recipe.slugId, recipe.title)
    }

}
