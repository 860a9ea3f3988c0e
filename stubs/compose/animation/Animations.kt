// Stand-in for Compose animation (a plain renderer) under the name package animation gives it: animateFloatAsState
// and animateDpAsState in compiled form (target, spec, label[, finished listener], composer, changed, defaults).
// With no frames to run, the state takes each new target at once and reports it finished.
package animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

object Animations {
    @JvmStatic
    fun animateFloat(
        targetValue: Float, animationSpec: Any?, label: String?, finishedListener: Any?, composer: Any?, changed: Int, defaults: Int,
    ): State<Float> = immediate(targetValue, finishedListener, composer)

    /** animateDpAsState: the target in dp, as its Float value. */
    @JvmStatic
    fun animateOffset(targetValue: Float, animationSpec: Any?, label: String?, composer: Any?, changed: Int, defaults: Int): State<Float> =
        immediate(targetValue, null, composer)

    @Suppress("UNCHECKED_CAST")
    private fun <T> immediate(targetValue: T, finishedListener: Any?, composer: Any?): State<T> {
        val c = composer as Composer
        var slot = c.rememberedValue()
        if (slot === Composer.Empty) {
            slot = mutableStateOf(targetValue)
            c.updateRememberedValue(slot)
        }
        val state = slot as MutableState<T>
        if (state.value != targetValue) {
            state.value = targetValue
            (finishedListener as ((T) -> Any?)?)?.invoke(targetValue)
        }
        return state
    }
}
