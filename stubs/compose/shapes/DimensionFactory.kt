// Stand-in for Jetpack Compose foundation shapes (a plain renderer): RoundedCornerShape(percent) under the name
// shapes.DimensionFactory.dimension (fullyRounded at 50), and the shape's type under the name EdgeInsetsSpec.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape

typealias EdgeInsetsSpec = RoundedCornerShape

object DimensionFactory {
    /** RoundedCornerShape(50): fully rounded ends */
    @JvmField val fullyRounded: RoundedCornerShape = RoundedCornerShape(50, 50, 50, 50)

    /** RoundedCornerShape(percent) */
    @JvmStatic
    fun dimension(percent: Int): RoundedCornerShape = RoundedCornerShape(percent, percent, percent, percent)

    /** RoundedCornerShape(percent), under the name percent */
    @JvmStatic
    fun percent(percent: Int): RoundedCornerShape = dimension(percent)
}
