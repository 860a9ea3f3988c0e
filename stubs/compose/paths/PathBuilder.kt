// Stand-in for Jetpack Compose UI's PathBuilder (a plain renderer) under the made-up package paths: the path commands
// are kept as text in nodes (the renderer does not draw them).
package paths

@Suppress("UNUSED_PARAMETER")
class PathBuilder(capacity: Int) {
    @JvmField val nodes: ArrayList<Any?> = ArrayList()

    private fun add(command: String): PathBuilder { nodes.add(command); return this }
    fun moveTo(x: Float, y: Float) = add("M$x,$y")
    fun lineTo(x: Float, y: Float) = add("L$x,$y")
    fun relativeLineTo(dx: Float, dy: Float) = add("l$dx,$dy")
    fun horizontalLineTo(x: Float) = add("H$x")
    fun relativeHorizontalLineTo(dx: Float) = add("h$dx")
    fun relativeVerticalLineTo(dy: Float) = add("v$dy")
    fun close() = add("Z")
}
