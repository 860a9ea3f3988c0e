// Stand-in for Jetpack Compose UI graphics (a plain renderer): Brush.verticalGradient(colorStops) under the name
// GradientBrushes.fromStops, the colours given as graphics.Color2 values.
package gradients

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object GradientBrushes {
    @JvmStatic
    fun fromStops(stops: Array<Pair<Float, graphics.Color2>>): Brush =
        Brush.verticalGradient(*stops.map { it.first to Color(it.second.value) }.toTypedArray())
}
