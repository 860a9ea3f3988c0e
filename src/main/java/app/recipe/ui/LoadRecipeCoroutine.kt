/*
 * Runs one step of a coroutine that starts loading a recipe's details and records the user's
 * current measurement setting in the view model state. create copies the captured view model, id,
 * context and Compose state onto a new instance bound to the given completion, and invoke builds
 * that instance and runs invokeSuspend on it at once. The load is skipped while uiState already
 * holds a recipe or reports loading.
 */
package app.recipe.ui

import android.content.Context
import androidx.compose.runtime.Z
import app.recipe.viewmodel.RecipeDetailsViewModel
import com.landevo.app.recipe.model.RecipeDetailsUiState
import com.landevo.app.util.Preferences
import app.runtime2.A_2
import ld.c_2
import nd.i
import wd.e_2

class LoadRecipeCoroutine(
    val viewModel: RecipeDetailsViewModel,
    val recipeId: String,
    val appContext: Context,
    val uiState: Z<RecipeDetailsUiState>, // Compose state to observe changes to recipe
    continuation: c_2<Any?>?
) : i(2, continuation), e_2 {

    override fun create(value: Any?, completion: c_2<*>): c_2<*> {
        return LoadRecipeCoroutine(viewModel, recipeId, appContext, uiState, completion as c_2<Any?>)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutine = create(scope as kotlinx.coroutines.CoroutineScope?, continuation as c_2<*>) as LoadRecipeCoroutine
        coroutine.invokeSuspend(A_2.a)
        return A_2.a
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = md.a_2.COROUTINE_SUSPENDED
        W7.e_2.P(result)
        // Only load recipe if we don't already have one loaded or currently loading
        if (!(uiState.value.recipe != null || uiState.value.isLoading)) {
            // The measurement is written after this call, so the copy below starts from whatever
            // _state holds once loadRecipeDetails returns.
            viewModel.loadRecipeDetails(recipeId)
            val currentMeasurement = Preferences.getCurrentMeasurement(context = appContext)
            viewModel._state.value = viewModel._state.value.copy(
                currentMeasurement = currentMeasurement
            )
        }
        return A_2.a
    }
}
