// Stand-in for Jetpack Compose UI geometry (a plain renderer): offsets, sizes and rects as plain values.
package androidx.compose.ui.geometry

import androidx.compose.runtime.Immutable

/**
 * Plain float data classes, where Compose packs each Offset and each Size into one Long.
 */
@Immutable data class Offset(val x: Float, val y: Float) {
    operator fun plus(o: Offset) = Offset(x + o.x, y + o.y)
    operator fun minus(o: Offset) = Offset(x - o.x, y - o.y)
    operator fun times(f: Float) = Offset(x * f, y * f)
    fun getDistance(): Float = Math.sqrt((x * x + y * y).toDouble()).toFloat()
    companion object {
        val Zero = Offset(0f, 0f)
        val Infinite = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        val Unspecified = Offset(Float.NaN, Float.NaN)
    }
}
val Offset.isSpecified: Boolean get() = !x.isNaN()
@Immutable data class Size(val width: Float, val height: Float) {
    // Compose takes the absolute width and height in minDimension and maxDimension; this stub
    // compares them signed.
    val minDimension: Float get() = minOf(width, height)
    val maxDimension: Float get() = maxOf(width, height)
    val center: Offset get() = Offset(width / 2, height / 2)
    companion object { val Zero = Size(0f, 0f); val Unspecified = Size(Float.NaN, Float.NaN) }
}
val Size.isSpecified: Boolean get() = !width.isNaN()
@Immutable data class CornerRadius(val x: Float, val y: Float = x) { companion object { val Zero = CornerRadius(0f) } }
@Immutable data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    constructor(offset: Offset, size: Size) : this(offset.x, offset.y, offset.x + size.width, offset.y + size.height)
    val width: Float get() = right - left
    val height: Float get() = bottom - top
    val size: Size get() = Size(width, height)
    val center: Offset get() = Offset((left + right) / 2, (top + bottom) / 2)
    val topLeft: Offset get() = Offset(left, top)
    companion object { val Zero = Rect(0f, 0f, 0f, 0f) }
}
