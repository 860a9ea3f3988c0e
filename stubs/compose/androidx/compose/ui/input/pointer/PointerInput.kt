// Stand-in for Jetpack Compose UI pointer input (a plain renderer): the pointer input scope and the pointerInput
// modifier. The renderer delivers taps to clickable nodes only, so a pointerInput block is kept and never run.
@file:JvmName("SuspendingPointerInputFilterKt")
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

interface PointerInputScope : Density {
    val size: IntSize
}

fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this

fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this

fun Modifier.pointerInput(vararg keys: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this

/** One pointer's change in an input event; consuming it keeps other detectors from acting on it. */
class PointerInputChange(val id: Long, val uptimeMillis: Long, val pressed: Boolean) {
    var isConsumed: Boolean = false
        private set

    fun consume() {
        isConsumed = true
    }
}
