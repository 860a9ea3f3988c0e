package app.recipe.viewmodel

import app.cms.CachedRequestJob
import app.cms.RecipeSaveHelper
import app.polling.DispatchingLambda
import app.graphql.RecipeServingSizeDetailsQuery
import app.markdown.ScreenViewModel
import app.markdown.UiState
import app.network.mapping.ResponseMapper
import app.servings.ServingSizeCallback
import com.landevo.app.network.graphql.model.recipe.IngredientSummary
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.network.graphql.model.recipe.RecipeServingSize
import com.landevo.app.recipe.model.RecipeIngredientsUiState
import timber.log.Timber

/**
 * Holds a recipe's ingredient list for a chosen number of servings. loadServingSizeDetails marks
 * the state loading and queries the recipe's serving-size details. It passes the result, along
 * with the requested servings, to ServingSizeCallback, and passes errors to a separate handler.
 * applyServingSize and selectServingSize both pick a cached serving size when data exists and
 * trigger that load when it does not. findIngredientsForServings does the lookup for both.
 */
class RecipeIngredientsViewModel : ScreenViewModel<UiState>() {
    
    val repository = RecipeSaveHelper()
    
    override fun createInitialState(): UiState {
        return RecipeIngredientsUiState()
    }
    
    companion object {
        @JvmStatic
        fun findIngredientsForServings(servings: Int, servingSizeData: List<RecipeServingSize>): List<IngredientSummary> {
            // Matches people exactly against servings: with sizes for 2 and 4 people, servings 3
            // gives an empty list, as does empty data.
            return servingSizeData.firstOrNull { it.people == servings }?.ingredientSummaryList
                ?: emptyList()
        }
    }
    
    fun loadServingSizeDetails(recipe: Recipe, currentServings: Int) {
        _state.value = (_state.value as RecipeIngredientsUiState).copy(
            isLoading = true,
            error = null
        )
        
        val recipeId = recipe.id
        val query = RecipeServingSizeDetailsQuery(recipeId)
        Timber.a.g("getRecipeServingSizeDetails: $recipeId")
        
        // The request chain is built from a CachedRequestJob for the query, with Schedulers.io()
        // and the Android main-thread scheduler. ResponseMapper(23) maps the response.
        val requestSingle = io.sentry.config.a_2.D(CachedRequestJob(query, null)).d(io.reactivex.schedulers.Schedulers.io())
        val observedSingle = Wc.c_2(requestSingle, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 1)
        val servingSizeObservable = Wc.d_2(observedSingle, ResponseMapper(23), 0).e()
        
        // The requested servings travel with the callback, so the selection can be applied once
        // the data arrives.
        val subscription = servingSizeObservable.subscribe(
            ServingSizeCallback(this, currentServings, 2),
            app.chef.FunctionAdapter(16, DispatchingLambda(16, this))
        )
        disposables.add(subscription)
    }
    
    /** The state as the ingredients actions read it. */
    @Suppress("UNCHECKED_CAST")
    val _detailUiState get() = stateFlow as kotlinx.coroutines.flow.MutableStateFlow<RecipeIngredientsUiState>

    /**
     * Applies [servings] to [recipe]: its ingredients for that serving size, loaded first when the serving sizes
     * are not known yet.
     */
    fun applyServingSize(recipe: Recipe, servings: Int) {
        val current = _detailUiState.value
        if (current.servingSizeData.isEmpty()) {
            // Returns right after starting the load; the state changes only through the load's
            // callbacks.
            loadServingSizeDetails(recipe, servings)
            return
        }
        val ingredients = findIngredientsForServings(servings, current.servingSizeData)
        // Writes the same list to both ingredients and metaSections.
        _detailUiState.value = current.copy(currentServingSize = servings, ingredients = ingredients, metaSections = ingredients)
    }

    fun selectServingSize(servings: Int) {
        val currentState = _state.value as RecipeIngredientsUiState
        
        if (currentState.servingSizeData.isEmpty()) {
            // Initialize serving size data if not already loaded
            loadServingSizeDetails(currentState.recipe, servings)
            return
        }
        
        val servingSizeData = findIngredientsForServings(servings, currentState.servingSizeData)
        
        // Only currentServingSize and ingredients change here; metaSections keeps its earlier
        // value.
        _state.value = currentState.copy(
            currentServingSize = servings,
            ingredients = servingSizeData
        )
    }

}
