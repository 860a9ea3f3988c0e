// Stand-in for Jetpack Compose UI pointer input (a plain renderer): the pointer input scope and the pointerInput
// modifier. The renderer delivers taps to clickable nodes; a tap on a node whose pointerInput block takes vertical
// drags is a swipe the whole way along it (SwipeScope); no other pointer events are sent.
@file:JvmName("SuspendingPointerInputFilterKt")
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch

interface PointerInputScope : Density {
    val size: IntSize
}

fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this.then(PointerInputElement(block))

fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this.then(PointerInputElement(block))

fun Modifier.pointerInput(vararg keys: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this.then(PointerInputElement(block))

/** A node's pointerInput block. */
class PointerInputElement(val block: suspend PointerInputScope.() -> Unit) : t0.Elem() {
    /** Runs the block in a swipe: true when it took the swipe (a drag detector in it ran). */
    fun swipe(): Boolean {
        val scope = SwipeScope()
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch { scope.block() }.cancel()
        return scope.swiped
    }
}

/** A tap given as a swipe: a drag detector in this scope runs one drag the whole way (farther than any node), then ends. */
class SwipeScope : PointerInputScope {
    override val size: IntSize = IntSize.Zero
    override val density: Float = 1f
    override val fontScale: Float = 1f
    var swiped = false

    companion object {
        const val WHOLE_WAY = 100_000f
    }
}

/** One pointer's change in an input event; consuming it keeps other detectors from acting on it. */
class PointerInputChange(val id: Long, val uptimeMillis: Long, val pressed: Boolean) {
    var isConsumed: Boolean = false
        private set

    fun consume() {
        isConsumed = true
    }
}
