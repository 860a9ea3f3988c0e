package app.ui.actions

import androidx.compose.runtime.M0_2
import androidx.compose.runtime.MutableState

/**
 * A gesture callback picked by [kind]: 4 starts a drag at the offset it is given (a packed Offset):
 * [state] is set to true (dragging) and [value] keeps the start's position (x), from which the drag
 * steps are measured.
 */
class ActionDispatcher(private val kind: Int, private val state: Any?, private val value: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(offset: Any?): Any? {
        // kind 4 is the only one made
        (state as MutableState<Any?>).value = true
        (value as M0_2).m(Float.fromBits(((offset as z0.b_2).a shr 32).toInt()))
        return Unit
    }
}
