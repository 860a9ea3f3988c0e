// Stand-in for Jetpack Compose foundation's RoundedCornerShape(percent) under the made-up name
// shape.DimensionFactory.shape.
package shape

import androidx.compose.foundation.shape.RoundedCornerShape

object DimensionFactory {
    @JvmStatic fun shape(percent: Int): RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(percent.toFloat())
}
