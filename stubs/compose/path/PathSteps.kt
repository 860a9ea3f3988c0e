// Stand-in for Jetpack Compose UI's PathBuilder under the made-up name PathSteps (package path): each call adds its
// path node, as text, to nodes.
package path

@Suppress("UNUSED_PARAMETER")
class PathSteps(kind: Int) {
    @JvmField val nodes = ArrayList<String>()

    fun moveTo(x: Float, y: Float) { nodes.add("M $x $y") }
    fun lineTo(x: Float, y: Float) { nodes.add("L $x $y") }
    fun lineToRelative(dx: Float, dy: Float) { nodes.add("l $dx $dy") }
    fun horizontalLineToRelative(dx: Float) { nodes.add("h $dx") }
    fun verticalLineToRelative(dy: Float) { nodes.add("v $dy") }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { nodes.add("C $x1 $y1 $x2 $y2 $x3 $y3") }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { nodes.add("c $dx1 $dy1 $dx2 $dy2 $dx3 $dy3") }
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) { nodes.add("S $x1 $y1 $x2 $y2") }
    fun close() { nodes.add("Z") }
}
