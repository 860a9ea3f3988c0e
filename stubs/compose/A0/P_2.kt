// Stand-in for Jetpack Compose UI graphics' Shape under the made-up name P_2 (package A0): a(size, layoutDirection,
// density) is createOutline, the outline of the shape at a packed size.
package A0

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.LayoutDirection

interface P_2 : Shape {
    fun a(size: Long, layoutDirection: LayoutDirection, density: Any?): z_2
}
