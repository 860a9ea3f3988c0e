// Stand-in for Jetpack Compose UI graphics (a plain renderer): Color under its made-up name s_2, a value over
// a Long. Files written as source see it as Color; decompiled files see the Long. A value keeps its ARGB either
// in the high 32 bits (the packed form) or, when written as a literal, in the low 32 bits.
package A0

import androidx.compose.runtime.Immutable

@Immutable
@JvmInline
value class s_2(val a: Long) {
    val value: Long get() = a
    fun argbOf(): Int = if ((a ushr 32) != 0L) (a ushr 32).toInt() else a.toInt()
    val alpha: Float get() = ((argbOf() ushr 24) and 0xff) / 255f
    val red: Float get() = ((argbOf() shr 16) and 0xff) / 255f
    val green: Float get() = ((argbOf() shr 8) and 0xff) / 255f
    val blue: Float get() = (argbOf() and 0xff) / 255f
    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): s_2 =
        argb((alpha * 255).toInt(), (red * 255).toInt(), (green * 255).toInt(), (blue * 255).toInt())
    override fun toString(): String = "Color(#%08X)".format(argbOf())

    companion object {
        fun argb(a: Int, r: Int, g: Int, b: Int): s_2 =
            s_2((((a and 0xff) shl 24) or ((r and 0xff) shl 16) or ((g and 0xff) shl 8) or (b and 0xff)).toLong() shl 32)
        /** A colour from hue (0..360), saturation and value (0..1). */
        fun hsv(hue: Float, saturation: Float, value: Float, alpha: Float = 1f): s_2 {
            val c = value * saturation
            val h = (hue % 360f) / 60f
            val x = c * (1 - Math.abs(h % 2 - 1))
            val rgb = when (h.toInt()) { 0 -> floatArrayOf(c, x, 0f); 1 -> floatArrayOf(x, c, 0f); 2 -> floatArrayOf(0f, c, x)
                3 -> floatArrayOf(0f, x, c); 4 -> floatArrayOf(x, 0f, c); else -> floatArrayOf(c, 0f, x) }
            val m = value - c
            return argb(Math.round(alpha * 255f), Math.round((rgb[0] + m) * 255f), Math.round((rgb[1] + m) * 255f), Math.round((rgb[2] + m) * 255f))
        }

        val Black = argb(255, 0, 0, 0)
        val DarkGray = argb(255, 0x44, 0x44, 0x44)
        val Gray = argb(255, 0x88, 0x88, 0x88)
        val LightGray = argb(255, 0xCC, 0xCC, 0xCC)
        val White = argb(255, 255, 255, 255)
        val Red = argb(255, 255, 0, 0)
        val Green = argb(255, 0, 255, 0)
        val Blue = argb(255, 0, 0, 255)
        val Yellow = argb(255, 255, 255, 0)
        val Cyan = argb(255, 0, 255, 255)
        val Magenta = argb(255, 255, 0, 255)
        val Transparent = s_2(0L)
        val Unspecified = s_2(0x10L)

        // the companion's fields under their made-up names
        val a = Black
        val b = Black
        val c = DarkGray
        val d = White
        val e = LightGray
        val f = Gray
        val g = Transparent
        val h = White
        val i = Unspecified

        /** copy(alpha) on a color */
        @JvmStatic @JvmName("c") fun c(alpha: Float, color: Long): Long = s_2(color).copy(alpha = alpha).a
        @JvmStatic @JvmName("cColor") fun c(alpha: Float, color: s_2): s_2 = color.copy(alpha = alpha)
        /** alpha of a color */
        @JvmStatic @JvmName("e") fun e(color: Long): Float = s_2(color).alpha
        @JvmStatic @JvmName("eColor") fun e(color: s_2): Float = color.alpha
    }
}
