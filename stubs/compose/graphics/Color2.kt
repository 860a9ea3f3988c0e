// Stand-in for Jetpack Compose UI graphics (a plain renderer): Color under the name Color2 this package gives it,
// a value over the packed Long, with the plain colors the files name.
package graphics

@JvmInline
value class Color2(val value: Long) {
    companion object {
        const val CenterTone: Long = 0x66000000L shl 32
        const val EdgeTone: Long = 0xCC000000L shl 32
        const val FADE_EDGE: Long = 0xCC000000L shl 32
        const val HERO_SHADE: Long = 0x99000000L shl 32
        const val TRANSPARENT: Long = 0x00000000L shl 32
        const val base: Long = 0xFF000000L shl 32
        const val black: Long = 0xFF000000L shl 32
        const val clear: Long = 0x00000000L shl 32
        const val contrast: Long = 0xFFFFFFFFL shl 32
        const val disabled: Long = 0xFF888888L shl 32
        const val highlight: Long = 0xFFFFFFFFL shl 32
        const val iconTint: Long = 0xFFFFFFFFL shl 32
        const val neutral: Long = 0xFF888888L shl 32
        const val primary: Long = 0xFFFFFFFFL shl 32
        const val secondary: Long = 0xFFCCCCCCL shl 32
        const val transparent: Long = 0x00000000L shl 32
        const val white: Long = 0xFFFFFFFFL shl 32
        /** the color with this alpha */
        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = A0.s_2.c(alpha, color)
    }
}
