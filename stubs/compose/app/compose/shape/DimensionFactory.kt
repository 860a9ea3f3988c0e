// Stand-in for Jetpack Compose foundation's RoundedCornerShape(size.dp) and RoundedCornerShape(percent) under the
// made-up names app.compose.shape.DimensionFactory.dp and .circle; RoundedShape is the shape's type.
package app.compose.shape

import androidx.compose.foundation.shape.RoundedCornerShape

class RoundedShape(@JvmField val shape: RoundedCornerShape)

object DimensionFactory {
    @JvmStatic fun dp(size: Int): RoundedShape = RoundedShape(RoundedCornerShape(size.toFloat()))

    @JvmStatic fun circle(percent: Int): RoundedShape = RoundedShape(RoundedCornerShape(percent, percent, percent, percent))
}
