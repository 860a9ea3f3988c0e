// Stand-in for Jetpack Compose's vector PathNode commands under the names the files use (package F0): one
// class per SVG path command, absolute and relative, holding the command's arguments.
package F0

sealed class PathNode(val isCurve: Boolean = false, val isQuad: Boolean = false)

object ClosePath : PathNode() {
    @JvmField val INSTANCE = this
}

data class MoveTo(val x: Float, val y: Float) : PathNode()
data class LineTo(val x: Float, val y: Float) : PathNode()
data class HorizontalTo(val x: Float) : PathNode()
data class VerticalTo(val y: Float) : PathNode()
data class CurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float) : PathNode(isCurve = true)
data class ReflectiveCurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode(isCurve = true)
data class QuadTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode(isQuad = true)
data class ReflectiveQuadTo(val x: Float, val y: Float) : PathNode(isQuad = true)
data class ArcTo(
    val horizontalEllipseRadius: Float, val verticalEllipseRadius: Float, val theta: Float,
    val isMoreThanHalf: Boolean, val isPositiveArc: Boolean, val arcStartX: Float, val arcStartY: Float
) : PathNode()

data class RelativeMoveTo(val dx: Float, val dy: Float) : PathNode()
data class RelativeLineTo(val dx: Float, val dy: Float) : PathNode()
data class RelativeHorizontalTo(val dx: Float) : PathNode()
data class RelativeVerticalTo(val dy: Float) : PathNode()
data class RelativeCurveTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float, val dx3: Float, val dy3: Float) : PathNode(isCurve = true)
data class RelativeReflectiveCurveTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) : PathNode(isCurve = true)
data class RelativeQuadTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) : PathNode(isQuad = true)
data class RelativeReflectiveQuadTo(val dx: Float, val dy: Float) : PathNode(isQuad = true)
data class RelativeArcTo(
    val horizontalEllipseRadius: Float, val verticalEllipseRadius: Float, val theta: Float,
    val isMoreThanHalf: Boolean, val isPositiveArc: Boolean, val arcStartDx: Float, val arcStartDy: Float
) : PathNode()
