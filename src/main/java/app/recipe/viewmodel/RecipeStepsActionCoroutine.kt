package app.recipe.viewmodel

import android.content.Context
import com.landevo.app.recipe.model.RecipeStepsUiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The steps screen's Make Now: runs MakeNowCoroutine for [currentState] (it does not suspend, so it ends in the
 * call that launches it).
 */
class RecipeStepsActionCoroutine(
    private val currentState: RecipeStepsUiState,
    private val viewModel: RecipeStepsViewModel,
    private val context: Context,
    private val completion: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { MakeNowCoroutine(currentState, viewModel, context) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
