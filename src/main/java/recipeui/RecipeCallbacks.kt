package recipeui

import app.recipe.viewmodel.RecipeNotesViewModel
import cook.CookController
import timer.TimerUiState

/** The steps screen's Make now (kind 3: MakeNowCoroutine shows the preheat temperature): RecipeDispatchAction's role. */
typealias StepsCallback = app.recipe.ui.RecipeDispatchAction

/** Starts the timer of [state] for [totalSeconds] through [controller]. */
class TimerStartCallback(
    private val controller: CookController,
    private val state: TimerUiState,
    private val totalSeconds: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = controller.startTimer(state, totalSeconds)
}

/** A failed note request: its message shows as the notes' error. */
class ViewModelErrorHandler(private val viewModel: RecipeNotesViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        viewModel._state.value = (viewModel._state.value as com.landevo.app.recipe.model.RecipeNotesUiState).copy(errorMessage = (error as? Throwable)?.message)
    }
}
