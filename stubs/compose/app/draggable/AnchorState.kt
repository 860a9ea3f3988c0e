// Stand-in for the anchored-draggable bottom-sheet state (a Compose sheet library's state, R8-renamed into
// app.draggable): AnchorState holds the sheet's full height, the offset of its anchor and the draggable state;
// AnchoredDraggableState keeps the current anchor (f), the anchor being animated to (i_2, null when settled)
// and the offset (f(); i() when it must be known), which l moves to at once (no animation in the plain renderer).
package app.draggable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnchorState(initial: Any?) {
    @JvmField var fullHeight: Float = Float.NaN
    @JvmField val anchorOffset: MutableState<Float> = mutableStateOf(0f)
    @JvmField val draggableState = AnchoredDraggableState(initial)

    /** 1 once settled on an anchor, 0 while moving towards another */
    fun progress(): Float = if (draggableState.i_2.value == null) 1f else 0f

    fun currentAnchor(): Any? = draggableState.f.value
}

class AnchoredDraggableState(initial: Any?) {
    @JvmField val f: MutableState<Any?> = mutableStateOf(initial)
    @JvmField val i_2: MutableState<Any?> = mutableStateOf(null)
    private val offset: MutableState<Float> = mutableStateOf(Float.NaN)

    fun f(): Float = offset.value

    /** requireOffset: the offset, which must be known (not NaN) */
    fun i(): Float = offset.value.also { check(!it.isNaN()) { "The offset was read before being initialized." } }

    suspend fun l(newOffset: Float) {
        offset.value = newOffset
    }
}
