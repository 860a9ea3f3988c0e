package app.recipe.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester as c_2
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * FocusChangeAction Lambda - Handles focus change events
 * Launches a coroutine for the target when focus is gained, chosen by the action type
 */
class FocusChangeAction(
    private val scope: CoroutineScope,
    private val target: c_2,
    private val kind: Int
) : (FocusState) -> Unit {
    override operator fun invoke(focus: FocusState) {
        when (kind) {
            // Only gaining focus launches work; losing focus does nothing. Kind 0 calls
            // focusChangeFirst, any other kind focusChangeSecond.
            0 -> { if (focus.isFocused) { scope.launch { focusChangeFirst(target) } } }
            else -> { if (focus.isFocused) { scope.launch { focusChangeSecond(target) } } }
        }
    }
}

/** Brings the target into view (each kind's own launched body). */
private suspend fun focusChangeFirst(target: c_2) = target.bringIntoView()

private suspend fun focusChangeSecond(target: c_2) = target.bringIntoView()
