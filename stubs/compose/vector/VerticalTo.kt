// Stand-in for Jetpack Compose UI's PathNode.VerticalTo under the made-up name vector.VerticalTo: a vertical line to y.
package vector

data class VerticalTo(val y: Float)
