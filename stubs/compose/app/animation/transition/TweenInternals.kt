// Stand-in for Jetpack Compose animation core's spec internals under their made-up names (package
// app.animation.transition): y_2 a duration-based spec that vectorizes (a) for a converter, I0_2 the vectorized spec
// (E7.p_2 is the vectorized tween: duration, delay, easing).
package app.animation.transition

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

interface y_2<T> : androidx.compose.animation.core.DurationBasedAnimationSpec<T> {
    fun <V : AnimationVector> a(converter: TwoWayConverter<T, V>): I0_2<V>
}

interface I0_2<V>
