// Stand-in for Jetpack Compose foundation's text selection magnifier constants under the short name O_2: a
// is UnspecifiedAnimationVector2D, the vector an unspecified Offset converts to.
package U

import androidx.compose.animation.core.AnimationVector2D

object O_2 {
    @JvmField val a = AnimationVector2D(Float.NaN, Float.NaN)
}
