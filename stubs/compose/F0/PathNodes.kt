// Stand-in for Jetpack Compose's vector path nodes (PathNode's subclasses) under the names the files use (F0.*):
// one command of SVG path data each, absolute or relative, holding its arguments.
package F0

/**
 * Plain value holders with no common supertype, unlike Compose, where every path node extends the
 * sealed PathNode class; the data classes compare by their arguments, and ClosePath exists only as
 * its one INSTANCE.
 */
data class ArcTo(
    val horizontalEllipseRadius: Float, val verticalEllipseRadius: Float, val theta: Float,
    val isMoreThanHalf: Boolean, val isPositiveArc: Boolean, val arcStartX: Float, val arcStartY: Float,
)

class ClosePath private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ClosePath()
    }
}

data class CurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float)

data class HorizontalTo(val x: Float)

data class LineTo(val x: Float, val y: Float)

data class MoveTo(val x: Float, val y: Float)

data class QuadTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float)

data class ReflectiveCurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float)

data class ReflectiveQuadTo(val x: Float, val y: Float)

data class RelativeArcTo(
    val horizontalEllipseRadius: Float, val verticalEllipseRadius: Float, val theta: Float,
    val isMoreThanHalf: Boolean, val isPositiveArc: Boolean, val arcStartDx: Float, val arcStartDy: Float,
)

data class RelativeCurveTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float, val dx3: Float, val dy3: Float)

data class RelativeHorizontalTo(val dx: Float)

data class RelativeLineTo(val dx: Float, val dy: Float)

data class RelativeMoveTo(val dx: Float, val dy: Float)

data class RelativeQuadTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float)

data class RelativeReflectiveCurveTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float)

data class RelativeReflectiveQuadTo(val dx: Float, val dy: Float)

data class RelativeVerticalTo(val dy: Float)

data class VerticalTo(val y: Float)
