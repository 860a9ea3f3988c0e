// Stand-in for Jetpack Compose UI graphics (a plain renderer): colors, brushes, shapes and painters as plain
// values; nothing is drawn. A painter keeps a description so that images show as their description.
@file:JvmName("ColorKt")
package androidx.compose.ui.graphics

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Immutable
data class Color(val value: Long) {
    constructor(red: Float, green: Float, blue: Float, alpha: Float = 1f) :
        this(argb((alpha * 255).toInt(), (red * 255).toInt(), (green * 255).toInt(), (blue * 255).toInt()))
    val alpha: Float get() = ((value shr 24) and 0xff) / 255f
    val red: Float get() = ((value shr 16) and 0xff) / 255f
    val green: Float get() = ((value shr 8) and 0xff) / 255f
    val blue: Float get() = (value and 0xff) / 255f
    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue) =
        Color(red, green, blue, alpha)
    companion object {
        val Black = Color(0xFF000000)
        val DarkGray = Color(0xFF444444)
        val Gray = Color(0xFF888888)
        val LightGray = Color(0xFFCCCCCC)
        val White = Color(0xFFFFFFFF)
        val Red = Color(0xFFFF0000)
        val Green = Color(0xFF00FF00)
        val Blue = Color(0xFF0000FF)
        val Yellow = Color(0xFFFFFF00)
        val Cyan = Color(0xFF00FFFF)
        val Magenta = Color(0xFFFF00FF)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(0x10000000000L)
        private fun argb(a: Int, r: Int, g: Int, b: Int): Long =
            ((a.toLong() and 0xff) shl 24) or ((r.toLong() and 0xff) shl 16) or ((g.toLong() and 0xff) shl 8) or (b.toLong() and 0xff)
    }
}
fun Color(color: Int): Color = Color(color.toLong() and 0xffffffffL)
fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color = Color(red / 255f, green / 255f, blue / 255f, alpha / 255f)
fun Color.toArgb(): Int = value.toInt()
fun lerp(start: Color, stop: Color, fraction: Float): Color = if (fraction < 0.5f) start else stop
val Color.isSpecified: Boolean get() = this != Color.Unspecified
fun Color.compositeOver(background: Color): Color = this

@Immutable
open class Brush {
    companion object {
        fun verticalGradient(colors: List<Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY, tileMode: Any? = null): Brush = Brush()
        fun verticalGradient(vararg colorStops: Pair<Float, Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY): Brush = Brush()
        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY, tileMode: Any? = null): Brush = Brush()
        fun horizontalGradient(vararg colorStops: Pair<Float, Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY): Brush = Brush()
        fun linearGradient(colors: List<Color>, start: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset.Zero, end: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset.Infinite, tileMode: Any? = null): Brush = Brush()
        fun radialGradient(colors: List<Color>, center: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset.Unspecified, radius: Float = Float.POSITIVE_INFINITY, tileMode: Any? = null): Brush = Brush()
        fun sweepGradient(colors: List<Color>, center: androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset.Unspecified): Brush = Brush()
    }
}
class SolidColor(val value: Color) : Brush()

@Stable interface Shape
val RectangleShape: Shape = object : Shape {}
@Immutable class ColorFilter { companion object { fun tint(color: Color, blendMode: Any? = null) = ColorFilter() } }
enum class StrokeCap { Butt, Round, Square; companion object { } }
enum class StrokeJoin { Miter, Round, Bevel }
enum class BlendMode { SrcOver, SrcIn, DstIn, Clear, Multiply }
class PathEffect { companion object { fun dashPathEffect(intervals: FloatArray, phase: Float = 0f) = PathEffect() } }
class Path {
    fun moveTo(x: Float, y: Float) {}
    fun lineTo(x: Float, y: Float) {}
    fun quadraticTo(x1: Float, y1: Float, x2: Float, y2: Float) {}
    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {}
    fun close() {}
    fun reset() {}
    fun addRoundRect(roundRect: Any?) {}
}
class PathMeasure {
    val length: Float get() = 0f
    fun setPath(path: Path?, forceClosed: Boolean) {}
    fun getSegment(startDistance: Float, stopDistance: Float, destination: Path, startWithMoveTo: Boolean = true): Boolean = false
}
class Matrix
data class TransformOrigin(val pivotFractionX: Float, val pivotFractionY: Float) { companion object { val Center = TransformOrigin(0.5f, 0.5f) } }
class ImageBitmap(val description: String? = null)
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
    var transformOrigin: TransformOrigin
}
fun androidx.compose.ui.Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): androidx.compose.ui.Modifier = this
fun androidx.compose.ui.Modifier.graphicsLayer(alpha: Float = 1f, scaleX: Float = 1f, scaleY: Float = 1f, rotationZ: Float = 0f, translationX: Float = 0f, translationY: Float = 0f): androidx.compose.ui.Modifier = this
