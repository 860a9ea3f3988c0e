package app.recipe.ui

import androidx.compose.runtime.MutableState

// Role 6 (run the action unless a load state shows loading) is taken out: nothing constructs it, and its
// load-state classes exist nowhere.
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
            else -> return Unit
        }
    }
}
