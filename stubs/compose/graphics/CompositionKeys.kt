// Stand-in for Jetpack Compose UI graphics (a plain renderer): shared constants under the name graphics.CompositionKeys
// gives them; shape is RectangleShape.
package graphics

object CompositionKeys {
    @JvmField val shape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
