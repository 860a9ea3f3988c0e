package app.recipe.viewmodel

import android.content.Context
import com.landevo.app.R
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.recipe.model.RecipeStepsUiState
import com.landevo.app.util.Preferences
import app.grill.cache.GrillCache
import app.markdown.ScreenViewModel
import app.markdown.UiState
import timber.log.Timber

/**
 * ViewModel for Recipe Steps screen.
 */
class RecipeStepsViewModel : ScreenViewModel<UiState>() {

    override fun createInitialState(): UiState = RecipeStepsUiState()

    /** The state as the steps screen's actions read it. */
    @Suppress("UNCHECKED_CAST")
    val _stepsUiState get() = stateFlow as kotlinx.coroutines.flow.MutableStateFlow<RecipeStepsUiState>

    companion object
    {
        /**
         * Get preheat temperature string for display
         */
        fun preheatString(vm: RecipeStepsViewModel, context: Context, recipe: Recipe): String {
            return try {
                // Only the first step's cook cycle is used for the preheat temperature.
                val firstStep = recipe.steps.firstOrNull()
                val cookCycleInfo = firstStep?.cookCycleInfo

                if (cookCycleInfo != null && cookCycleInfo.hasTemperatureInfo) {
                    // The format arguments go Fahrenheit first, then Celsius.
                    context.getString(
                        R.string.preheat_string,
                        cookCycleInfo.grillTemperatureFahrenheit,
                        cookCycleInfo.grillTemperatureCelsius
                    )
                } else {
                    // Default temperatures
                    context.getString(R.string.preheat_string, 225, 107)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error getting preheat temperature string")
                context.getString(R.string.preheat_string, 225, 107)
            }
        }

    }


    /**
     * Hide the temperature and preheat dialogs
     */
    fun dismissError() {
        // This hides both dialogs and clears grillName. The error field is left unchanged.
        // It also ends a navigation to the grill selection, so that the steps screen does not open it again.
        stateFlow.value = (stateFlow.value as RecipeStepsUiState).copy(
            showTemperatureDialog = false,
            showPreHeatDialog = false,
            navigateToGrillSelection = false,
            grillName = null
        )
    }

    /**
     * Set the recipe and whether Make Now is available
     */
    fun checkMakeNow(recipe: Recipe, context: Context) {
        val currentState = stateFlow.value as RecipeStepsUiState
        val canMakeNow = try {
            // Make Now needs at least one cached grill for which isSupportedModel() is false.
            val hasRealGrill = GrillCache.dalvetro.isNotEmpty() && GrillCache.dalvetro.any { !it.isSupportedModel }
            // A recipe with an empty or whitespace-only grill command cannot be made now.
            val hasGrillCommand = !recipe.grillCommand.isBlank()

            hasRealGrill && hasGrillCommand
        } catch (e: Exception) {
            Timber.e(e, "Error checking make now capability")
            // Any failure while checking disables Make Now, but the state update below still runs.
            false
        }

        // This also ends loading and refreshes the measurement units from the current preferences
        // on every call.
        stateFlow.value = currentState.copy(
            recipe = recipe,
            isLoading = false,
            showMakeNowButton = canMakeNow,
            measurement = Preferences.getCurrentMeasurement(context)
        )
    }
}
