// Stand-in for Jetpack Compose animation core (a plain renderer): the animation specs under the short name
// e_2. t is tween with its default arguments (a null easing means the default one; the mask is not read).
package v

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object e_2 {
    @JvmStatic
    fun <T> t(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
        if (easing == null) tween(durationMillis, delayMillis) else tween(durationMillis, delayMillis, easing)
}
