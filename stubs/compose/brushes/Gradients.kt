// Stand-in for Jetpack Compose UI graphics (a plain renderer): Brush.verticalGradient(colors, startY, endY) in compiled
// form under the name brushes.Gradients; the colours may be graphics.Color2 or Color values.
package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object Gradients {
    @JvmStatic
    fun vertical(colors: List<*>, startY: Float, endY: Float, defaults: Int): Brush =
        Brush.verticalGradient(colors.map { if (it is graphics.Color2) Color(it.value) else it as Color })
}
