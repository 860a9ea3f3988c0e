// Stand-in for Jetpack Compose UI graphics (a plain renderer): Brush.verticalGradient(colors, startY, endY) in
// compiled form (defaults mask last) under the name brush.GradientBrushes, the colours given as graphics.Color2.
package brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object GradientBrushes {
    @JvmStatic
    fun verticalGradient(colors: List<*>, startY: Float, endY: Float, defaults: Int): Brush =
        Brush.verticalGradient(colors.map { Color((it as graphics.Color2).value) }, startY, endY)
}
