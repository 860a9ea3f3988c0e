// Stand-in for Jetpack Compose UI's Constraints helpers in compiled form under the made-up name p1.a_2 (constraints as
// a packed Long here: min height in bits 0-15, max height in bits 16-31, 0xFFFF for an unbounded max):
// c is hasBoundedHeight, g the max height.
package p1

object a_2 {
    private const val INFINITY = 0xFFFF

    @JvmStatic
    fun g(constraints: Long): Int = ((constraints ushr 16) and 0xFFFF).toInt().let { if (it == INFINITY) Int.MAX_VALUE else it }

    @JvmStatic
    fun c(constraints: Long): Boolean = g(constraints) != Int.MAX_VALUE
}
