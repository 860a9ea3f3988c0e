// Stand-in for Jetpack Compose UI graphics modifiers under the made-up name graphics.GraphicsModifiers (a plain
// renderer): withLayer is graphicsLayer with a render effect, which changes nothing it prints; defaultShape is the
// RectangleShape.
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object GraphicsModifiers {
    @JvmStatic fun withLayer(target: t0.r_2, effect: effect.LayerEffect): t0.r_2 = target

    @JvmField val defaultShape: Shape = RectangleShape
}
