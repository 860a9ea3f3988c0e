package app.ui.actions

import androidx.compose.runtime.M0_2
import androidx.compose.runtime.MutableState

/**
 * A gesture or drawing callback picked by [kind]: 7 builds the drawing of a list of points, 4 starts a drag at the offset it is given (a packed Offset):
 * [state] is set to true (dragging) and [value] keeps the start's position (x), from which the drag
 * steps are measured.
 */
class ActionDispatcher(private val kind: Int, private val state: Any?, private val value: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(offset: Any?): Any? {
        // 7: the draw-cache builder of ComposableSlotLambda's kind 0: the points the handler takes from the items
        // state; the plain renderer draws nothing
        if (kind == 7) return (state as (Any?) -> Any?).invoke((value as androidx.compose.runtime.State<*>).value)
        // kind 4: the start of a drag
        (state as MutableState<Any?>).value = true
        (value as M0_2).m(Float.fromBits(((offset as z0.b_2).a shr 32).toInt()))
        return Unit
    }
}
