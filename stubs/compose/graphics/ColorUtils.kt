// Stand-in for Jetpack Compose UI graphics (a plain renderer): colours from ARGB values and the rectangle shape under
// the name graphics.ColorUtils.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ColorUtils {
    /** RectangleShape */
    @JvmField val rectangle: Shape = RectangleShape

    /** Color(argb) from an Int. */
    @JvmStatic fun fromArgb(argb: Int): Color = Color(argb)

    /** Color(argb) from a Long literal (ARGB in its low 32 bits). */
    @JvmStatic fun fromArgbLong(argb: Long): Color = A0.s_2(argb)
}
