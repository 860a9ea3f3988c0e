// Stand-in for Jetpack Compose animation core's spec internals under their made-up names (package
// app.animation.transition): z_2 Easing, s_2 AnimationVector, E0_2 TwoWayConverter, y_2 a duration-based spec that
// vectorizes (a) for a converter, I0_2 the vectorized spec (E7.p_2 is the vectorized tween: duration, delay, easing).
package app.animation.transition

typealias z_2 = androidx.compose.animation.core.Easing
typealias s_2 = androidx.compose.animation.core.AnimationVector
typealias E0_2<T, V> = androidx.compose.animation.core.TwoWayConverter<T, V>

interface y_2<T> : androidx.compose.animation.core.DurationBasedAnimationSpec<T> {
    fun <V : s_2> a(converter: E0_2<T, V>): I0_2<V>
}

interface I0_2<V>
