/*
 * One function object that does one of four jobs chosen by mode: 0 scales a float state by value
 * into a horizontal IntOffset, 1 sets a progress-bar semantics range with value clamped into it, 2
 * adds value to a float state for a vertical IntOffset, and any other mode advances a Compose
 * Transition per frame. target holds the state, range or transition that the mode casts it to, and
 * arg is the semantics receiver or frame time, so a mode paired with the wrong target type throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pairing2

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class PairingMotionLambda(
    private val value: Float,
    private val target: Any?,
    private val mode: Int,
) : (Any?) -> Any? {

    // Frame callback that advances a transition, scaled by the animation duration scale.
    constructor(transition: Transition<*>, durationScale: Float) : this(durationScale, transition, 3)

    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as State<Float>
                // Example: a state of 0.5 and a value of 200 give IntOffset(100, 0).
                return IntOffset((state.value * value).roundToInt(), 0)
            }

            1 -> {
                // coerceIn keeps the reported value inside the range, so 1.4 with a range of 0..1
                // is reported as 1.
                @Suppress("UNCHECKED_CAST")
                val range = target as ClosedFloatingPointRange<Float>
                (arg as SemanticsPropertyReceiver).progressBarRangeInfo =
                    ProgressBarRangeInfo(value.coerceIn(range), range)
                return Unit
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<Float>
                return IntOffset(0, (state.value + value).roundToInt())
            }

            else -> {
                val frameTimeNanos = arg as Long
                val transition = target as Transition<*>
                if (!transition.isSeeking) {
                    // The first frame that finds no start time records it and marks the transition
                    // running, so play time counts from that frame.
                    if (transition.startTimeNanos == AnimationConstants.UnspecifiedTime) {
                        transition.startTimeNanos = frameTimeNanos
                        transition.transitionState.isRunning = true
                    }
                    var playTimeNanos = frameTimeNanos - transition.startTimeNanos
                    // Here value is the duration scale: with a scale of 2, one second of frame
                    // time becomes half a second of play time, and a zero scale skips the division
                    // and is passed to onFrame as true.
                    if (value != 0f) {
                        playTimeNanos = (playTimeNanos / value.toDouble()).roundToLong()
                    }
                    transition.playTimeNanos = playTimeNanos
                    transition.onFrame(playTimeNanos, value == 0f)
                }
                return Unit
            }
        }
    }
}
