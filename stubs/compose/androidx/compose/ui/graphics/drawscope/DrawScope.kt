// Stand-in for Jetpack Compose UI drawing (a plain renderer): draw calls are accepted and draw nothing.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

sealed class DrawStyle
object Fill : DrawStyle()
class Stroke(val width: Float = 0f, val miter: Float = 4f, val cap: StrokeCap = StrokeCap.Butt, val join: StrokeJoin = StrokeJoin.Miter, val pathEffect: PathEffect? = null) : DrawStyle()

/**
 * Unlike Compose, size and center are zero, density and font scale are 1, layout is always left to
 * right, and every draw call draws nothing.
 */
interface DrawScope : Density {
    val size: Size get() = Size(0f, 0f)
    val center: Offset get() = Offset(0f, 0f)
    val layoutDirection: LayoutDirection get() = LayoutDirection.Ltr
    override val density: Float get() = 1f
    override val fontScale: Float get() = 1f
    fun drawRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill) {}
    fun drawRect(brush: Brush, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill) {}
    fun drawRoundRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, cornerRadius: CornerRadius = CornerRadius.Zero, style: DrawStyle = Fill, alpha: Float = 1f) {}
    fun drawRoundRect(brush: Brush, topLeft: Offset = Offset.Zero, size: Size = this.size, cornerRadius: CornerRadius = CornerRadius.Zero, alpha: Float = 1f, style: DrawStyle = Fill) {}
    fun drawCircle(color: Color, radius: Float = 0f, center: Offset = this.center, alpha: Float = 1f, style: DrawStyle = Fill) {}
    fun drawCircle(brush: Brush, radius: Float = 0f, center: Offset = this.center, alpha: Float = 1f, style: DrawStyle = Fill) {}
    fun drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float = 0f, cap: StrokeCap = StrokeCap.Butt, pathEffect: PathEffect? = null, alpha: Float = 1f) {}
    fun drawLine(brush: Brush, start: Offset, end: Offset, strokeWidth: Float = 0f, cap: StrokeCap = StrokeCap.Butt, pathEffect: PathEffect? = null, alpha: Float = 1f) {}
    fun drawArc(color: Color, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill) {}
    fun drawArc(brush: Brush, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill) {}
    fun drawPath(path: Path, color: Color, alpha: Float = 1f, style: DrawStyle = Fill) {}
    fun drawPath(path: Path, brush: Brush, alpha: Float = 1f, style: DrawStyle = Fill) {}
    fun drawOval(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill) {}
}
interface ContentDrawScope : DrawScope { fun drawContent() {} }
/**
 * These run block with no transform: the rotation, translation, scale or clip is dropped.
 */
inline fun DrawScope.rotate(degrees: Float, pivot: Offset = center, block: DrawScope.() -> Unit) = block()
inline fun DrawScope.translate(left: Float = 0f, top: Float = 0f, block: DrawScope.() -> Unit) = block()
inline fun DrawScope.scale(scale: Float, pivot: Offset = center, block: DrawScope.() -> Unit) = block()
inline fun DrawScope.clipRect(left: Float = 0f, top: Float = 0f, right: Float = 0f, bottom: Float = 0f, block: DrawScope.() -> Unit) = block()
