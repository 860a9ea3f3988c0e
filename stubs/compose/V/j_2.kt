// Stand-in for Jetpack Compose material's progress indicator constants under the short name j_2 (V): b is
// CircularEasing, the cubic bezier the circular indicator's keyframes use.
package V

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

object j_2 {
    @JvmField val b: Easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)
}
