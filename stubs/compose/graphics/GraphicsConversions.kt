// Stand-in for Compose UI graphics' conversions under the made-up name GraphicsConversions: toBlendMode is
// BlendMode.toAndroidBlendMode (Compose's blend mode numbers, 3 is SrcOver), toArgb is Color.toArgb of a
// packed sRGB colour.
package graphics

import android.graphics.BlendMode

object GraphicsConversions {
    private val modes = arrayOf(
        BlendMode.CLEAR, BlendMode.SRC, BlendMode.DST, BlendMode.SRC_OVER, BlendMode.DST_OVER, BlendMode.SRC_IN,
        BlendMode.DST_IN, BlendMode.SRC_OUT, BlendMode.DST_OUT, BlendMode.SRC_ATOP, BlendMode.DST_ATOP, BlendMode.XOR,
        BlendMode.PLUS, BlendMode.MODULATE, BlendMode.SCREEN, BlendMode.OVERLAY, BlendMode.DARKEN, BlendMode.LIGHTEN,
        BlendMode.COLOR_DODGE, BlendMode.COLOR_BURN, BlendMode.HARD_LIGHT, BlendMode.SOFT_LIGHT, BlendMode.DIFFERENCE,
        BlendMode.EXCLUSION, BlendMode.MULTIPLY, BlendMode.HUE, BlendMode.SATURATION, BlendMode.COLOR, BlendMode.LUMINOSITY,
    )

    @JvmStatic fun toBlendMode(value: Int): BlendMode = modes.getOrElse(value) { BlendMode.SRC_OVER }

    @JvmStatic fun toArgb(color: Long): Int = (color ushr 32).toInt()
}
