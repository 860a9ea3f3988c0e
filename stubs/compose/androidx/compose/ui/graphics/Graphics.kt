// Stand-in for Jetpack Compose UI graphics (a plain renderer): colors, brushes, shapes and painters as plain
// values; nothing is drawn. A painter keeps a description so that images show as their description.
@file:JvmName("ColorKt")
package androidx.compose.ui.graphics

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/** Color is the made-up A0.s_2: one value type under both names. */
typealias Color = A0.s_2

fun Color(color: Int): Color = A0.s_2(color.toLong() and 0xffffffffL)
fun Color(value: ULong): Color = A0.s_2(value.toLong())
fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color = A0.s_2.argb(alpha, red, green, blue)
fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color =
    A0.s_2.argb((alpha * 255).toInt(), (red * 255).toInt(), (green * 255).toInt(), (blue * 255).toInt())
fun Color.toArgb(): Int = argbOf()
/**
 * Snaps to start below 0.5 and to stop from there on, where Compose blends the two colors.
 */
fun lerp(start: Color, stop: Color, fraction: Float): Color = if (fraction < 0.5f) start else stop
val Color.isSpecified: Boolean get() = this != Color.Unspecified
/**
 * Ignores background and alpha, where Compose blends this color over it.
 */
fun Color.compositeOver(background: Color): Color = this

@Immutable
open class Brush {
    companion object {
        /**
         * Every gradient factory drops its colors and stops and returns an empty Brush.
         */
        fun verticalGradient(colors: List<Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY, tileMode: Any? = null): Brush = Brush()
        fun verticalGradient(vararg colorStops: Pair<Float, Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY): Brush = Brush()
        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY, tileMode: Any? = null): Brush = Brush()
        fun horizontalGradient(vararg colorStops: Pair<Float, Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY): Brush = Brush()
        fun linearGradient(colors: List<Color>, start: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset.Zero, end: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset.Infinite, tileMode: Any? = null): Brush = Brush()
        fun radialGradient(colors: List<Color>, center: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset.Unspecified, radius: Float = Float.POSITIVE_INFINITY, tileMode: Any? = null): Brush = Brush()
        fun sweepGradient(colors: List<Color>, center: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset.Unspecified): Brush = Brush()
        fun sweepGradient(vararg colorStops: Pair<Float, Color>, center: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset.Unspecified): Brush = Brush()
    }
}
class SolidColor(val value: Color) : Brush()

@Stable interface Shape
val RectangleShape: Shape = object : Shape {}
/**
 * tint drops its color and blend mode.
 */
@Immutable class ColorFilter { companion object { fun tint(color: Color, blendMode: Any? = null) = ColorFilter() } }
enum class StrokeCap { Butt, Round, Square; companion object { } }
enum class StrokeJoin { Miter, Round, Bevel }
enum class BlendMode { SrcOver, SrcIn, DstIn, Clear, Multiply }
class PathEffect { companion object { fun dashPathEffect(intervals: FloatArray, phase: Float = 0f) = PathEffect() } }
/**
 * Every path call does nothing, so a path stays empty.
 */
class Path {
    fun moveTo(x: Float, y: Float) {}
    fun lineTo(x: Float, y: Float) {}
    fun quadraticTo(x1: Float, y1: Float, x2: Float, y2: Float) {}
    fun quadraticBezierTo(x1: Float, y1: Float, x2: Float, y2: Float) = quadraticTo(x1, y1, x2, y2)
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {}
    fun arcTo(rect: androidx.compose.ui.geometry.Rect, startAngleDegrees: Float, sweepAngleDegrees: Float, forceMoveTo: Boolean) {}
    fun close() {}
    fun reset() {}
    fun addRoundRect(roundRect: Any?) {}
}
/**
 * Length is always 0 and getSegment always gives false.
 */
class PathMeasure {
    val length: Float get() = 0f
    fun setPath(path: Path?, forceClosed: Boolean) {}
    fun getSegment(startDistance: Float, stopDistance: Float, destination: Path, startWithMoveTo: Boolean = true): Boolean = false
}
class Matrix
data class TransformOrigin(val pivotFractionX: Float, val pivotFractionY: Float) { companion object { val Center = TransformOrigin(0.5f, 0.5f) } }
class ImageBitmap(val description: String? = null)
/**
 * Keeps none of the bitmap's pixels, only the description "bitmap".
 */
fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap = ImageBitmap("bitmap")

interface GraphicsLayerScope : androidx.compose.ui.unit.Density {
    var alpha: Float
    var scaleX: Float
    var scaleY: Float
    var rotationZ: Float
    var translationX: Float
    var translationY: Float
    var clip: Boolean
    var shape: Shape
    var shadowElevation: Float
    var transformOrigin: TransformOrigin
}
/**
 * Both overloads ignore their layer settings and return the modifier unchanged.
 */
fun androidx.compose.ui.Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): androidx.compose.ui.Modifier = this
fun androidx.compose.ui.Modifier.graphicsLayer(alpha: Float = 1f, scaleX: Float = 1f, scaleY: Float = 1f, rotationZ: Float = 0f, translationX: Float = 0f, translationY: Float = 0f): androidx.compose.ui.Modifier = this
