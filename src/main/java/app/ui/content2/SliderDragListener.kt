/*
 * Handles drag deltas for a slider knob and keeps its position in isDefaultMode between 0 and
 * knobLayoutData. It runs onDragFinished when the knob passes 95 percent of that range while
 * worldWidthDp is false.
 */
package app.ui.content2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputChange
import app.actions.ActionHolder

class SliderDragListener(
    val knobLayoutData: Float,
    val onDragFinished: ActionHolder,
    val isDefaultMode: MutableFloatState,
    val worldWidthDp: State<Boolean>
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, deltaValue: Float) {
        val oldValue = isDefaultMode.floatValue
        val maxValue = knobLayoutData
        val newValue = (oldValue + deltaValue).coerceIn(0.0f, maxValue)
        isDefaultMode.floatValue = newValue

        // Example: with max 200, old 180 and delta 30, the value clamps to 200 and the ratio is
        // 1.0, so the action runs. At 190 the ratio is exactly 0.95 and it does not.
        val ratio = newValue / maxValue

        // Fire once the knob is dragged almost to the end
        if (ratio > 0.95f && !worldWidthDp.value) {
            onDragFinished.perform()
        }
    }
}
