package transitions

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

/** A route's enter transition that fades the destination in over 300 ms (kind as the caller builds it). */
class FadeTransition(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = fadeIn(tween(300))
}
