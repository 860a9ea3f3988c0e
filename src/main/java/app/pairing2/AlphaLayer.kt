package app.pairing2

import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLayer(val alpha: Float) : (Any?) -> Unit {
    /**
     * Any argument that is not a GraphicsLayerScope throws on the cast.
     */
    public override fun invoke(drawScope: Any?) {
        (drawScope as GraphicsLayerScope).alpha = alpha.toFloat()
    }
}
