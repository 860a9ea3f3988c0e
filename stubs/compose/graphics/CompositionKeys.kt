// Stand-in for Jetpack Compose UI graphics (a plain renderer): shared constants under the name graphics.CompositionKeys
// gives them; shape is RectangleShape, layer graphicsLayer.
package graphics

object CompositionKeys {
    @JvmField val shape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    /** graphicsLayer(block) in compiled form: the renderer draws nothing, so the modifier stays as it is. */
    @JvmStatic fun layer(modifier: Any?, block: Any?): t0.AnyModifier = t0.asAny(modifier as t0.r_2)
}
