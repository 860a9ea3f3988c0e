// Stand-in for Jetpack Compose UI graphics' colour helpers under the name graphics.ColorValues: black is Color.Black
// as its packed value, withAlpha(alpha, color) is color.copy(alpha = alpha).
package graphics

import A0.s_2

object ColorValues {
    @JvmField val black: Long = s_2.Black.value

    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = s_2.c(alpha, color)
    @JvmStatic @JvmName("withAlphaColor") fun withAlpha(alpha: Float, color: s_2): s_2 = s_2.c(alpha, color)
}
