// Stand-in for Jetpack Compose UI units (a plain renderer): IntOffset under its made-up name j_2, x and y
// packed in one Long (x in the upper 32 bits, y in the lower); d is IntOffset.plus on packed values.
package p1

@JvmInline
value class j_2(val a: Long) {
    companion object {
        @JvmStatic fun d(a: Long, b: Long): Long {
            val x = (a shr 32).toInt() + (b shr 32).toInt()
            val y = a.toInt() + b.toInt()
            return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
        }
    }
}
