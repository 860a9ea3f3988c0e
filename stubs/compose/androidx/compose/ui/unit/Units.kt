// Stand-in for Jetpack Compose UI units (a plain renderer): Dp, TextUnit, sizes and density as plain values.
@file:JvmName("DpKt")
package androidx.compose.ui.unit

import androidx.compose.runtime.Immutable

@Immutable
data class Dp(val value: Float) : Comparable<Dp> {
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    operator fun div(other: Dp) = value / other.value
    operator fun unaryMinus() = Dp(-value)
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    /**
     * Unspecified prints as "NaN.dp" here, where Compose prints "Dp.Unspecified".
     */
    override fun toString() = "${value}.dp"
    companion object {
        val Hairline = Dp(0f)
        val Infinity = Dp(Float.POSITIVE_INFINITY)
        val Unspecified = Dp(Float.NaN)
    }
}
val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())
operator fun Int.times(other: Dp) = Dp(this * other.value)
operator fun Float.times(other: Dp) = Dp(this * other.value)
fun Dp.coerceAtLeast(minimumValue: Dp): Dp = if (value < minimumValue.value) minimumValue else this
fun Dp.coerceAtMost(maximumValue: Dp): Dp = if (value > maximumValue.value) maximumValue else this
fun min(a: Dp, b: Dp): Dp = if (a.value <= b.value) a else b
fun max(a: Dp, b: Dp): Dp = if (a.value >= b.value) a else b
val Dp.isSpecified: Boolean get() = !value.isNaN()

@Immutable
data class TextUnit(val value: Float, val isEm: Boolean = false) {
    operator fun times(other: Float) = TextUnit(value * other, isEm)
    operator fun div(other: Float) = TextUnit(value / other, isEm)
    companion object { val Unspecified = TextUnit(Float.NaN) }
}
val Int.sp: TextUnit get() = TextUnit(toFloat())
val Float.sp: TextUnit get() = TextUnit(this)
val Double.sp: TextUnit get() = TextUnit(toFloat())
val Int.em: TextUnit get() = TextUnit(toFloat(), true)
val Float.em: TextUnit get() = TextUnit(this, true)
val Double.em: TextUnit get() = TextUnit(toFloat(), true)

@Immutable data class DpSize(val width: Dp, val height: Dp)
@Immutable data class DpOffset(val x: Dp, val y: Dp)
@Immutable data class IntSize(val width: Int, val height: Int) { companion object { val Zero = IntSize(0, 0) } }
@Immutable data class IntOffset(val x: Int, val y: Int) { companion object { val Zero = IntOffset(0, 0) } }
enum class LayoutDirection { Ltr, Rtl }
data class Constraints(val minWidth: Int = 0, val maxWidth: Int = Int.MAX_VALUE, val minHeight: Int = 0, val maxHeight: Int = Int.MAX_VALUE)

interface Density {
    val density: Float
    val fontScale: Float
    fun Dp.toPx(): Float = value * density
    fun Dp.roundToPx(): Int = Math.round(value * density)
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)
    /**
     * Em values are converted as if they were sp, where Compose throws for anything but sp.
     */
    fun TextUnit.toPx(): Float = value * density * fontScale
    fun Dp.toSp(): TextUnit = TextUnit(value / fontScale)
    fun TextUnit.toDp(): Dp = Dp(value * fontScale)
    /** Dp.toSp in compiled form: a size given in dp as its Float value. */
    fun toTextSize(dp: Float): TextUnit = Dp(dp).toSp()
}
fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density = density
    override val fontScale = fontScale
}
