// Stand-in for Jetpack Compose foundation's RoundedCornerShape(percent) under the made-up name
// app.shape.DimensionFactory.create.
package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape

object DimensionFactory {
    @JvmStatic fun create(percent: Int): RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(percent.toFloat())
}
