/*
 * Handles a tap on an ingredient. It reads the steps screen's current state, logs the ingredient
 * title and passes the ingredient with the recipe's title and id to x1_2.u. invoke never suspends
 * and always returns Unit.
 */
package app.recipe.viewmodel

import android.content.Context
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.network.graphql.model.recipe.IngredientSummary
import com.landevo.app.recipe.model.RecipeStepsUiState
import timber.log.Timber

/**
 * Handle ingredient click (a launched body in compiled form: scope and continuation; it never suspends)
 */
class IngredientClickCoroutine(val vm: RecipeStepsViewModel, val ingredient: IngredientSummary, val context: Context, continuation: Any?) : wd.e_2 {
  override fun invoke(scope: Any?, continuation: Any?): Any? {
    try {
        val currentState = vm.stateFlow.value as RecipeStepsUiState

        Timber.d("Ingredient clicked: ${ingredient.title}")
        x1_2.u(context,
            ingredient,
            currentState.recipe.title,
            currentState.recipe.id
        )
    } catch (e: Exception) {
        Timber.e(e, "Error handling ingredient click")
        // The error message is written into a copy of the state as it stands at the moment of
        // failure.
        vm.stateFlow.value = (vm.stateFlow.value as RecipeStepsUiState).copy(error = "Failed to open ingredient details")
    }
    return Unit
}
}
