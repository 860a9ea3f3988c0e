package app.ui.content2

import androidx.compose.runtime.MutableState
import app.grill.cache.GrillCache
import app.actions.ActionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kinds 1 and 2 (the pairing screen's field handler and password submit) are taken out with their constructors:
// nothing constructs them and they need classes and members that exist nowhere (i2, j2_2, PairingViewModel.uiState,
// PairingUiState.passwordInput, app.model.codes.PairingSession, app.pairing4.ErrorType).
/**
 * One class backs three handlers. kind is fixed by the chosen constructor, and invoke casts the
 * untyped fields to match it, so each field holds what that constructor stored.
 */
class ConnectivityCheckAction private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val primary: Any,
    private val state: Any,
    private val target: Any,
    private val source: Any
) : () -> Any {

    /**
     * kind 0: the keep-warm action. target holds the prompt flag and source the scope.
     */
    constructor(
        primary: ActionHolder,
        state: MutableState<Boolean>,
        scope: CoroutineScope,
        enabled: Boolean,
        promptVisible: MutableState<Boolean>
    ) : this(
        kind = 0,
        enabled = enabled,
        primary = primary,
        state = state,
        target = promptVisible,
        source = scope
    )

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val holder = primary as ActionHolder
                val isRunning = state as MutableState<Boolean>
                val scope = source as CoroutineScope
                holder.click()
                isRunning.value = true
                // The reset is launched before the branch, so it runs whether keep warm toggles or
                // the prompt opens.
                scope.launch { DelayedFlagReset(isRunning) }
                if (enabled) {
                    GrillCache.toggleKeepWarm()
                } else {
                    (target as MutableState<Boolean>).value = true
                }
                return Unit
            }
            // Any other kind does nothing.
            else -> return Unit
        }
    }
}
