// Stand-in for Jetpack Compose foundation shapes (a plain renderer): RoundedCornerShape(percent) under the name
// RoundedShapes.roundedCorners.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape

object RoundedShapes {
    @JvmStatic
    fun roundedCorners(percent: Int): RoundedCornerShape = RoundedCornerShape(percent, percent, percent, percent)
}
