/*
 * Wires a pointer-input handler to shared Compose state: each time pointer input starts, it wraps
 * the switch, progress, icon, slider and pointer-offset states in several helper objects and
 * passes them, with the input scope, to one call. Several helpers share switchState and
 * switchMaxValue, so a change made through one is seen by the others.
 */
package app.pairing2

import androidx.compose.runtime.M0_2
import androidx.compose.runtime.O0
import androidx.compose.runtime.Z
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.content.SwitchFunction2
import app.home.HomeStateAction
import app.home.ItemComposables
import app.ui.ActionCallback
import app.ui.actions.ActionDispatcher

class PointerGestureHandler(
    val switchState: androidx.compose.runtime.MutableState<Any?>,
    val switchMaxValue: M0_2,
    val progress: M0_2,
    val iconSize: Z<Any?>,
    val iconColors: Array<Int>,
    val maxIndex: Int,
    val currentIndex: Int,
    val sliderValue: M0_2,
    val pointerOffsetX: O0,
    val pointerOffsetY: O0
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // A fresh LongRef is made on each invocation, so no long value carries over from one
        // pointer-input session to the next.
        y.H1_2.e(
            this,
            y.E_2(
                t6.b_2(17),
                kotlin.jvm.internal.Ref.LongRef(),
                null,
                ItemComposables(
                    1,
                    ActionDispatcher(4, switchState, switchMaxValue)
                ),
                SwitchFunction2(
                    progress,
                    iconSize,
                    iconColors,
                    maxIndex,
                    currentIndex,
                    switchMaxValue,
                    sliderValue,
                    pointerOffsetX,
                    pointerOffsetY
                ),
                HomeStateAction(switchState, 14),
                ActionCallback(19, HomeStateAction(switchState, 13)),
                null
            )
        )
    }
}
