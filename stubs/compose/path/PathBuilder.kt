// Stand-in for Jetpack Compose UI's PathBuilder under the made-up name path.PathBuilder: each call adds its path
// node, as text, to nodes; callers may add node objects (vector.VerticalTo) to nodes directly.
package path

@Suppress("UNUSED_PARAMETER")
class PathBuilder(kind: Int) {
    @JvmField val nodes = ArrayList<Any>()

    fun moveTo(x: Float, y: Float) { nodes.add("M $x $y") }
    fun lineTo(x: Float, y: Float) { nodes.add("L $x $y") }
    fun lineToRelative(dx: Float, dy: Float) { nodes.add("l $dx $dy") }
    fun horizontalLineTo(x: Float) { nodes.add("H $x") }
    fun horizontalLineToRelative(dx: Float) { nodes.add("h $dx") }
    fun verticalLineToRelative(dy: Float) { nodes.add("v $dy") }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { nodes.add("c $dx1 $dy1 $dx2 $dy2 $dx3 $dy3") }
    fun reflectiveCurveToRelative(dx2: Float, dy2: Float, dx3: Float, dy3: Float) { nodes.add("s $dx2 $dy2 $dx3 $dy3") }
    fun close() { nodes.add("Z") }
}
