// Stand-in for Jetpack Compose UI's Density in compiled form under the made-up name p1.c_2: p(sp) is a font size
// given in sp as its TextUnit, l0(dp) a dp value in whole pixels, f0(dp) in pixels, R(px) a pixel value in dp.
package p1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit

interface c_2 : Density {
    fun p(sp: Int): TextUnit = TextUnit(sp.toFloat())

    /** roundToPx of a dp value */
    fun l0(dp: Float): Int = Math.round(dp * density)

    /** toPx of a dp value */
    fun f0(dp: Float): Float = dp * density

    /** toDp of a pixel value */
    fun R(px: Int): Float = px / density

    companion object {
        /** The renderer's density: one pixel a dp, no font scaling. */
        val Default: c_2 = object : c_2 {
            override val density = 1f
            override val fontScale = 1f
        }
    }
}
