// Stand-in for Jetpack Compose foundation shapes (a plain renderer): RoundedCornerShape(percent) under the name
// app.dimension.DimensionFactory.of, and its type under the name EdgeInsetsSpec.
package app.dimension

import androidx.compose.ui.unit.dp

open class EdgeInsetsSpec(percent: Int) : I.e_2(percent.dp, percent.dp, percent.dp, percent.dp)

object DimensionFactory {
    @JvmStatic fun of(percent: Int): EdgeInsetsSpec = EdgeInsetsSpec(percent)
}
