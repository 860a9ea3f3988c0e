// Stand-in for Jetpack Compose UI geometry (a plain renderer): Rect under its made-up name c_2, with left,
// top, right and bottom in a, b, c and d.
package z0

data class c_2(val a: Float, val b: Float, val c: Float, val d: Float)
