// Stand-in for Jetpack Compose animation core's easings under the name app.animation.transition.Easings:
// standard is FastOutSlowInEasing, material's standard easing.
package app.animation.transition

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

object Easings {
    @JvmField val standard: Easing = FastOutSlowInEasing
}
