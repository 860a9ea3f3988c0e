// Stand-in for Jetpack Compose UI's Constraints helpers in compiled form under the made-up name p1.a_2 (constraints as
// their packed Long: min width, max width, min height, max height, 16 bits each, 0xFFFF for infinity):
// c is hasBoundedHeight, g the max height.
package p1

object a_2 {
    private const val INFINITY = 0xFFFF

    @JvmStatic
    fun g(constraints: Long): Int = ((constraints ushr 16) and 0xFFFF).toInt().let { if (it == INFINITY) Int.MAX_VALUE else it }

    @JvmStatic
    fun c(constraints: Long): Boolean = g(constraints) != Int.MAX_VALUE

    /** Packs the four bounds (no more than 0xFFFE each; Int.MAX_VALUE for an unbounded maximum). */
    @JvmStatic
    fun pack(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        fun part(v: Int) = (if (v == Int.MAX_VALUE) INFINITY else v).toLong() and 0xFFFF
        return (part(minWidth) shl 48) or (part(maxWidth) shl 32) or (part(minHeight)) or (part(maxHeight) shl 16)
    }
}
