// Stand-in for Jetpack Compose animation core's FastOutSlowInEasing under the made-up name
// app.animation.transition.A_2 (field a), as Easings.standard.
package app.animation.transition

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

object A_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
}
