/*
 * Confirms preheating for the named grill by publishing the given state with showPreHeatDialog
 * set; on failure it publishes that state with an error message and the temperature dialog hidden.
 */
package app.recipe.viewmodel

import com.landevo.app.recipe.model.RecipeStepsUiState
import timber.log.Timber

/**
 * Confirm PreHeat and proceed to Make Now screen
 */
suspend fun PreHeatCoroutine(grillName: String, currentState: RecipeStepsUiState, vm: RecipeStepsViewModel)
{
    try {
        Timber.d("PreHeat confirmed for grill: $grillName, recipe: ${currentState.recipe.title}")
        // The copy is built from the passed-in state, so it replaces any newer stateFlow value.
        vm.stateFlow.value = currentState.copy(
            showPreHeatDialog = true
        )
    } catch (e: Exception) {
        Timber.e(e, "Error confirming PreHeat")
        vm.stateFlow.value = currentState.copy(
            error = "Failed to start Make Now",
            showTemperatureDialog = false
        )
    }
}
