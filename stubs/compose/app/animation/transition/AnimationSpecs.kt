// Stand-in for Jetpack Compose animation core (a plain renderer): tween in compiled form under the name AnimationSpecs.
package app.animation.transition

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

object AnimationSpecs {
    /** tween(durationMillis, delayMillis, easing); flags mark the arguments left at their defaults. */
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): TweenSpec<Any?> =
        TweenSpec(durationMillis, delayMillis, easing ?: FastOutSlowInEasing)
}
