// Stand-in for Jetpack Compose UI graphics (a plain renderer): RectangleShape under the made-up name
// app.graphics.CompositionKeys.defaultShape.
package app.graphics

object CompositionKeys {
    @JvmField val defaultShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
