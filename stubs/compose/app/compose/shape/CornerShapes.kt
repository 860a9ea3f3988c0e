// Stand-in for Jetpack Compose foundation's RoundedCornerShape(dp) (a plain renderer) under the made-up name
// app.compose.shape.CornerShapes.rounded, as shapes.ShapeFactory.
package app.compose.shape

object CornerShapes {
    @JvmStatic fun rounded(radius: Float) = shapes.ShapeFactory.rounded(radius)
}
