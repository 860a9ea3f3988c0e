package app.recipe.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.t_2
import app.recipe.viewmodel.RecipeReviewViewModel
import app.recipe.state.StateCollector as FlowCollectorLambdas

// Effect that collects a snapshot flow of the list state into the view model
class ReviewFlowCollector(
    val listState: D.A_2,
    val viewModel: RecipeReviewViewModel,
    val state: MutableState<Any?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val flow = t_2.J(D.d_2(listState, 7))
        // collect suspends this effect while the flow emits; each value goes to
        // FlowCollectorLambdas variant 9.
        flow.collect(FlowCollectorLambdas(9, viewModel, state))
    }
}
