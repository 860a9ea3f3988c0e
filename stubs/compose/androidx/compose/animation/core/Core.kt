// Stand-in for Jetpack Compose animation core (a plain renderer): animations reach their target at once.
@file:JvmName("AnimateAsStateKt")
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

interface AnimationSpec<T>
interface FiniteAnimationSpec<T> : AnimationSpec<T>
interface DurationBasedAnimationSpec<T> : FiniteAnimationSpec<T>
class TweenSpec<T>(val durationMillis: Int = 300, val delay: Int = 0, val easing: Easing = FastOutSlowInEasing) : DurationBasedAnimationSpec<T>
class SpringSpec<T> : FiniteAnimationSpec<T>
class InfiniteRepeatableSpec<T>(val animation: DurationBasedAnimationSpec<T>) : AnimationSpec<T>
class KeyframesSpec<T> : DurationBasedAnimationSpec<T>
fun interface Easing { fun transform(fraction: Float): Float }
/**
 * Every easing, CubicBezierEasing included, returns the fraction unchanged, where the library's
 * curves bend it.
 */
val LinearEasing = Easing { it }
val FastOutSlowInEasing = Easing { it }
val LinearOutSlowInEasing = Easing { it }
val FastOutLinearInEasing = Easing { it }
val EaseInOut = Easing { it }
val EaseOut = Easing { it }
val EaseIn = Easing { it }
class CubicBezierEasing(val a: Float, val b: Float, val c: Float, val d: Float) : Easing { override fun transform(fraction: Float) = fraction }
enum class RepeatMode { Restart, Reverse }
object AnimationConstants { const val DefaultDurationMillis = 300; const val UnspecifiedTime: Long = Long.MIN_VALUE }
object Spring { const val DampingRatioMediumBouncy = 0.5f; const val DampingRatioNoBouncy = 1f; const val DampingRatioLowBouncy = 0.75f
    const val StiffnessLow = 200f; const val StiffnessMedium = 1500f; const val StiffnessMediumLow = 400f; const val StiffnessHigh = 10000f; const val StiffnessVeryLow = 50f }

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> = TweenSpec(durationMillis, delayMillis, easing)
fun <T> spring(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: T? = null): SpringSpec<T> = SpringSpec()
fun <T> snap(delayMillis: Int = 0): FiniteAnimationSpec<T> = SpringSpec()
fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart, initialStartOffset: Any? = null): InfiniteRepeatableSpec<T> =
    InfiniteRepeatableSpec(animation)
fun <T> repeatable(iterations: Int, animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart): FiniteAnimationSpec<T> = SpringSpec()
fun <T> keyframes(init: Any.() -> Unit): KeyframesSpec<T> = KeyframesSpec()

/**
 * The value jumps to the target on the first composition that sees it, and finishedListener runs
 * right then, where the library animates over the spec and calls the listener at the end.
 */
@Composable private fun <T> immediate(targetValue: T, finishedListener: ((T) -> Unit)?): State<T> {
    val s = remember { mutableStateOf(targetValue) }
    if (s.value != targetValue) { s.value = targetValue; finishedListener?.invoke(targetValue) }
    return s
}
@Composable fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float> = spring(), visibilityThreshold: Float = 0.01f,
                                    label: String = "FloatAnimation", finishedListener: ((Float) -> Unit)? = null): State<Float> = immediate(targetValue, finishedListener)
@Composable fun animateDpAsState(targetValue: Dp, animationSpec: AnimationSpec<Dp> = spring(), label: String = "DpAnimation",
                                 finishedListener: ((Dp) -> Unit)? = null): State<Dp> = immediate(targetValue, finishedListener)
@Composable fun animateIntAsState(targetValue: Int, animationSpec: AnimationSpec<Int> = spring(), label: String = "IntAnimation",
                                  finishedListener: ((Int) -> Unit)? = null): State<Int> = immediate(targetValue, finishedListener)

interface AnimationVector
class AnimationVector1D(var value: Float) : AnimationVector
class AnimationVector2D(var v1: Float, var v2: Float) : AnimationVector
class TwoWayConverter<T, V : AnimationVector>(val convertToVector: (T) -> V, val convertFromVector: (V) -> T)
val Float.Companion.VectorConverter: TwoWayConverter<Float, AnimationVector1D> get() = TwoWayConverter({ AnimationVector1D(it) }, { it.value })

class AnimationResult<T, V : AnimationVector>(val endState: Any?, val endReason: Any?)

/** A value that jumps to its target at once. */
class Animatable<T, V : AnimationVector>(initialValue: T, val typeConverter: TwoWayConverter<T, V>? = null, val visibilityThreshold: T? = null, val label: String = "Animatable") {
    private val state = mutableStateOf(initialValue)
    val value: T get() = state.value
    var targetValue: T = initialValue; private set
    val isRunning: Boolean get() = false
    // Sets the value at once, runs block a single time and returns a null end state and reason,
    // where the library steps over frames and calls block on each frame.
    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T> = spring(), initialVelocity: T? = null, block: (Animatable<T, V>.() -> Unit)? = null): AnimationResult<T, V> {
        this.targetValue = targetValue; state.value = targetValue; block?.invoke(this); return AnimationResult(null, null)
    }
    suspend fun snapTo(targetValue: T) { this.targetValue = targetValue; state.value = targetValue }
    suspend fun stop() {}
    fun asState(): State<T> = state
}
fun Animatable(initialValue: Float, visibilityThreshold: Float = 0.01f): Animatable<Float, AnimationVector1D> = Animatable(initialValue, Float.VectorConverter, visibilityThreshold)

class MutableTransitionState<S>(initialState: S) {
    var currentState: S = initialState
    // Setting targetState also sets currentState, and isIdle is always true, where the library
    // moves currentState only when the transition finishes.
    var targetState: S = initialState
        set(v) { field = v; currentState = v }
    val isIdle: Boolean get() = true
}
class Transition<S>(val targetState: S) {
    val currentState: S get() = targetState
    val isRunning: Boolean get() = false
    /** Frame bookkeeping that a frame callback drives (the real Transition's internals); the renderer runs no frames. */
    var isSeeking: Boolean = false
    var startTimeNanos: Long = AnimationConstants.UnspecifiedTime
    var playTimeNanos: Long = 0L
    val transitionState: RunFlag = RunFlag()
    fun onFrame(playTimeNanos: Long, durationScaleZero: Boolean) { this.playTimeNanos = playTimeNanos }
    class RunFlag { var isRunning: Boolean = false }
    /** One value animated by the transition; with no running animation it holds its target value. */
    inner class TransitionAnimationState<T, V>(initialValue: T) : State<T> {
        private val current = mutableStateOf(initialValue)
        override val value: T get() = current.value
    }
}
@Composable fun <T> updateTransition(targetState: T, label: String? = null): Transition<T> = Transition(targetState)
@Composable fun <T> rememberTransition(transitionState: MutableTransitionState<T>, label: String? = null): Transition<T> = Transition(transitionState.targetState)

class InfiniteTransition
@Composable fun rememberInfiniteTransition(label: String = "InfiniteTransition"): InfiniteTransition = remember { InfiniteTransition() }
/**
 * The value stays at initialValue forever, where the library repeats between the two values.
 */
@Composable fun InfiniteTransition.animateFloat(initialValue: Float, targetValue: Float, animationSpec: InfiniteRepeatableSpec<Float>, label: String = "FloatAnimation"): State<Float> =
    remember { mutableStateOf(initialValue) }
@Composable fun InfiniteTransition.animateColor(initialValue: androidx.compose.ui.graphics.Color, targetValue: androidx.compose.ui.graphics.Color,
                                                animationSpec: InfiniteRepeatableSpec<androidx.compose.ui.graphics.Color>, label: String = "ColorAnimation"): State<androidx.compose.ui.graphics.Color> =
    remember { mutableStateOf(initialValue) }
