package app.recipe.ui

import androidx.compose.runtime.MutableState
import app.ui.state.LoadState
import app.ui.state.LoadingState

// Dialog callbacks that update a state holder and run the action; the variant selects the order
class ReviewDialogAction(
    val action: (() -> Any?)?,
    val state: MutableState<Any?>,
    val variant: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Variants 0, 1, 4 and 5 write state before running action, while 2 and 3 write it after;
        // action!! throws when action is null.
        when (variant) {
            0 -> {
                state.value = false
                action!!.invoke()
                return Unit
            }
            1 -> {
                state.value = true
                action!!.invoke()
                return Unit
            }
            2 -> {
                action!!.invoke()
                state.value = false
                return Unit
            }
            3 -> {
                action!!.invoke()
                state.value = false
                return Unit
            }
            4 -> {
                state.value = false
                action!!.invoke()
                return Unit
            }
            5 -> {
                state.value = false
                action!!.invoke()
                return Unit
            }
            else -> {
                // Ignored while loading
                if ((state.value as LoadState?) !is LoadingState) {
                    // A null state also reaches this call; a value that is not a LoadState throws
                    // on the cast.
                    action!!.invoke()
                }
                return Unit
            }
        }
    }
}
