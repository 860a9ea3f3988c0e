package gallery

import androidx.compose.runtime.State

/**
 * Actions held in a state merged into one class; [kind] selects the body and [state] is its
 * captured value. Kind 12 runs the action the state holds, if any.
 */
class StateAction(private val state: Any?, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            12 -> ((state as State<*>?)?.value as Function0<Any?>?)?.invoke()
        }
        return Unit
    }
}
