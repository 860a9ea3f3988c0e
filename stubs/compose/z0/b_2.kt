// Stand-in for Jetpack Compose UI geometry (a plain renderer): Offset under its made-up name b_2, x and y
// packed as float bits in one Long (x in the upper 32 bits, y in the lower).
package z0

@JvmInline
value class b_2(val a: Long) {
    companion object {
        /** minus: the packed difference of two packed Offsets. */
        @JvmStatic fun g(a: Long, b: Long): Long {
            val x = Float.fromBits((a ushr 32).toInt()) - Float.fromBits((b ushr 32).toInt())
            val y = Float.fromBits(a.toInt()) - Float.fromBits(b.toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
