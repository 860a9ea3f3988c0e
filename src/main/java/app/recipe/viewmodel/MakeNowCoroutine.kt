package app.recipe.viewmodel

import android.content.Context
import com.landevo.app.recipe.model.RecipeStepsUiState
import app.grill.cache.GrillCache
import timber.log.Timber

/**
 * Confirm "Make Now" and show temperature dialog
 */
suspend fun MakeNowCoroutine(currentState:RecipeStepsUiState, vm: RecipeStepsViewModel, context: Context)
{
    try {
        Timber.d("Make Now clicked for recipe: ${currentState.recipe.title}")
        // This takes the first cached grill for which isSupportedModel is false. If there is
        // none, it returns without changing state.
        val firstGrill = GrillCache.dalvetro.firstOrNull {!it.isSupportedModel} ?: return
        val preheatString = RecipeStepsViewModel.preheatString(vm, context, currentState.recipe)
        // The state is built from the snapshot the caller passed in, so it replaces any state set
        // since that snapshot.
        vm.stateFlow.value = currentState.copy(
            showTemperatureDialog = true,
            selectedGrillId = firstGrill.thing.uuid,
            preHeatTemperature = preheatString
        )
    } catch (e: Exception) {
        Timber.e(e, "Error handling Make Now click")
        // On failure, the same snapshot is restored with only the error message added.
        vm.stateFlow.value = currentState.copy(error = "Failed to start Make Now")
    }
}
