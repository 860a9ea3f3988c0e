/*
 * Runs paged learning-content and recipe searches, toggles a recipe's saved state, and fetches
 * popular-term suggestions, reporting every outcome through the constructor's callbacks instead of
 * return values. Both searches share nextPageIndex and totalResultsCount, so a caller starts a
 * query with isNewSearch = true and repeats the same call to fetch later pages. Rx subscriptions
 * are collected in one CompositeDisposable, while suggestions run as a coroutine in the caller's
 * lifecycle scope on the IO dispatcher.
 */
package com.landevo.app.content_search

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.preference.PreferenceManager
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.garrerix.ListPopularRecipesQuery
import com.garrerix.type.SearchableRecipeFilterInput
import com.garrerix.type.SearchableRecipeSortInput
import com.landevo.app.content_search.enums.SearchErrorType
import com.landevo.app.content_search.model.SearchResult
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.network.graphql.repository.LearnRepository
import com.landevo.app.network.graphql.repository.RecipeRepository
import com.landevo.app.network.graphql.repository.UserRepository
import com.landevo.app.burger.pandora.ImageSizePreset
import com.landevo.app.util.Preferences
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel(
    private val resetToFresh: () -> Unit,
    private val onSearchResults: (List<SearchResult>) -> Unit,
    val onSearchError: (SearchErrorType) -> Unit,
    private val onLoadingSuggestions: () -> Unit,
    private val onSuggestionResults: (List<String>) -> Unit,
    private val onSuggestionError: (SearchErrorType) -> Unit,
    val onSaveItemComplete: (String, Boolean) -> Unit
) {
    /**
     * Collects each Rx subscription made here, including the nested user fetch started inside
     * flipSavedState.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Changes only when a response carries results, so an empty or failed page leaves the previous
     * total in place.
     */
    var totalResultsCount = 0
    /**
     * Zero-based page shared by both searches. It is incremented on every emitted result, even a
     * null or empty one, so after pages 0 and 1 load it reads 2.
     */
    internal var nextPageIndex = 0

    fun onLoadLearnSearch(searchQuery: String, isNewSearch: Boolean = false) {
        if (isNewSearch) {
            nextPageIndex = 0
        }
        // The page index is read when the search call runs, so a reset made just above takes
        // effect for this request.
        compositeDisposable.add(
            Observable.just(LearnRepository())
                .flatMap { repo ->
                    repo.searchLearningContent(
                        searchQuery,
                        nextPageIndex,
                        PAGE_SIZE,
                        ImageSizePreset.MEDIUM
                    )
                }
                .subscribe(
                    { result ->
                        nextPageIndex++
                        if (result != null && result.nbHits > 0) {
                            totalResultsCount = result.nbHits
                            onSearchResults(result.hits.map { SearchResult.fromLearningContentDTO(it) })
                        } else {
                            // A learning result with zero hits is treated like a null result, and
                            // totalResultsCount is not updated.
                            onSearchError(SearchErrorType.EMPTY_RESPONSE)
                        }
                    },
                    { onSearchError(SearchErrorType.NETWORK) }
                )
        )
    }

    fun onLoadRecipeSearch(
        searchQuery: String,
        filterInput: SearchableRecipeFilterInput? = null,
        sortInput: SearchableRecipeSortInput? = null,
        isNewSearch: Boolean = false
    ) {
        if (isNewSearch) {
            nextPageIndex = 0
        }
        compositeDisposable.add(
            RecipeRepository()
                .listRecipeListItems(
                    searchQuery,
                    filterInput,
                    sortInput,
                    nextPageIndex,
                    PAGE_SIZE,
                    ImageSizePreset.MEDIUM
                )
                .subscribe(
                    { result ->
                        nextPageIndex++
                        if (result != null) {
                            // Unlike the learning search, a non-null recipe result with no recipes
                            // still reaches onSearchResults, as an empty list.
                            totalResultsCount = result.totalCount
                            val searchResults = result.recipes.map { recipe ->
                                val searchResultItem = SearchResult.fromRecipeDTO(recipe)
                                // Flags items whose id appears in the response's saved-id list.
                                // For example, ids [a, c] mark a and c as saved and all others as
                                // not saved.
                                searchResultItem.isSavedByUser =
                                    result.listOfIdsSavedByUser.contains(searchResultItem.id)
                                searchResultItem
                            }
                            onSearchResults(searchResults)
                        } else {
                            onSearchError(SearchErrorType.EMPTY_RESPONSE)
                        }
                    },
                    { onSearchError(SearchErrorType.NETWORK) }
                )
        )
    }

    fun flipSavedState(
        context: Context,
        recipeId: String,
        wasRecipeSaved: Boolean
    ) {
        val newSavedState = !wasRecipeSaved
        val action = if (newSavedState)
            RecipeRepository().saveRecipe(recipeId)
        else
            RecipeRepository().unSaveRecipe(recipeId)

        // The favourite counter rises when a save is requested, before the request completes, so a
        // save that later fails still counts.
        if (newSavedState) {
            val settings = PreferenceManager.getDefaultSharedPreferences(context)
            // A missing key starts the count at 0, so the first save stores 1.
            var counter = settings.getInt("counter_favorite_recipes", 0)
            counter++
            val editor = settings.edit()
            editor.putInt("counter_favorite_recipes", counter)
            editor.apply()
        }

        // If the action emits false or fails, onSaveItemComplete reports wasRecipeSaved, leaving
        // the caller's state unchanged.
        compositeDisposable.add(
            action
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // After a successful save or unsave, the current user is fetched and passed to
                    // Preferences with errors ignored. Nothing waits for it, so onSaveItemComplete
                    // can fire before the fetch finishes.
                    if (it) {
                        compositeDisposable.add(
                            UserRepository()
                                .getSelf()
                                .subscribe(
                                    { user -> Preferences.putUserAndCheckForFiveFaveRecipes(user) },
                                    { }
                                )
                        )
                    }
                    // Passes the action's result through unchanged to the subscriber below.
                    return@flatMap Observable.just(it)
                }
                .subscribe(
                    { result ->
                        onSaveItemComplete(
                            recipeId,
                            if (result) newSavedState else wasRecipeSaved
                        )
                    },
                    { onSaveItemComplete(recipeId, wasRecipeSaved) }
                )
        )
    }

    fun getRecipeSuggestions(
            searchString: String,
            lifecycleScope : LifecycleCoroutineScope
    ) {
        // Queries shorter than three characters reset the screen instead of querying, so "pa"
        // resets and "pas" fetches suggestions.
        if (searchString.length >= 3) {
            onLoadingSuggestions()

            // Uses Apollo's suspending await on the query call
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // await suspends until Apollo answers. The suggestion callbacks below
                    // therefore run on an IO-dispatcher thread, not the main thread.
                    val response = GraphQlService.client.query(ListPopularRecipesQuery(searchString))
                        .await()

                    // Orders popular search terms based on [ListPopularRecipesQuery.Hit#popularity]
                    val popularTerms = response.data?.listPopularSearchTerms?.hits?.let { hits ->
                        hits.sortedByDescending { it?.popularity }.mapNotNull { it?.query }
                    }

                    // Missing data, a null hit list, or hits without query strings all end as
                    // EMPTY_RESPONSE. In the ordering above, hits with null popularity sort after
                    // all rated ones.
                    if (popularTerms != null && popularTerms.isNotEmpty()) {
                        onSuggestionResults(popularTerms)
                    } else {
                        onSuggestionError(SearchErrorType.EMPTY_RESPONSE)
                    }

                } catch (e: ApolloException) {
                    // Only ApolloException is mapped here, and it is always reported as a NETWORK
                    // error.
                    val errorType = SearchErrorType.NETWORK
                    onSuggestionError(errorType)
                }

            }
        } else {
            resetToFresh()
        }
    }

    companion object {
        /**
         * Number of items requested per page by both searches.
         */
        private const val PAGE_SIZE = 20
    }
}
