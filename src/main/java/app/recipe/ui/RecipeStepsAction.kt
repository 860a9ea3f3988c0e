/*
 * Two actions on the recipe steps view model, chosen by caseIndex. Index 0 starts
 * SendToGrillCoroutine in the view model's scope with the selected grill id and the current steps
 * state. Any other index hides the grill dialog by copying the state with showGrillDialog set to
 * false.
 */
package app.recipe.ui

import androidx.lifecycle.T_2
import app.recipe.viewmodel.RecipeStepsViewModel
import app.recipe.viewmodel.SendToGrillCoroutine
import app.runtime2.A_2
import wd.a_2

class RecipeStepsAction(
    val viewModel: RecipeStepsViewModel,
    val caseIndex: Int,
) : a_2 {

    override fun invoke(): Any? = when(caseIndex){
        0 -> {
            val value = viewModel._stepsUiState.value

            // No coroutine starts when no grill is selected; the branch still returns A_2.a.
            value.selectedGrillId?.let { grillId ->
                Hd.y_2.x(
                    T_2.g(viewModel),
                    null,
                    null,
                    SendToGrillCoroutine(grillId, value, viewModel, null),
                    3
                )
            }
            A_2.a
        }
        else -> {
            viewModel._stepsUiState.value = viewModel._stepsUiState.value.copy(showGrillDialog = false)
            A_2.a
        }
    }
}
