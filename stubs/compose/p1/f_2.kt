// Stand-in for Jetpack Compose UI units (a plain renderer): Dp under its made-up name f_2, a value over a Float.
package p1

@JvmInline
value class f_2(val a: Float) {
    constructor(v: Int) : this(v.toFloat())
    constructor(v: Double) : this(v.toFloat())
    companion object {
        /** equals of two Dp values */
        @JvmStatic fun b(x: Float, y: Float): Boolean = x.compareTo(y) == 0
    }
}
