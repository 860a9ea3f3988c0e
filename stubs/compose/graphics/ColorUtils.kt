// Stand-in for Jetpack Compose UI graphics (a plain renderer): colours from ARGB values (as packed Long values) and
// the rectangle shape under the name graphics.ColorUtils.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ColorUtils {
    /** RectangleShape */
    @JvmField val rectangle: Shape = RectangleShape

    /** Color(argb) from an Int, as the packed value the decompiled files keep colours in. */
    @JvmStatic fun fromArgb(argb: Int): Long = Color(argb).value

    /** Color(argb) from a Long literal (ARGB in its low 32 bits), as its packed value. */
    @JvmStatic fun fromArgbLong(argb: Long): Long = A0.s_2(argb).value
}
