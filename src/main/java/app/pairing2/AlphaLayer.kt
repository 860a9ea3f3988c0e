package app.pairing2

import graphics.LayerScope

class AlphaLayer(val alpha: Float) : (Any?) -> Unit {
    /**
     * Any argument that is not a LayerScope throws on the cast.
     */
    public override fun invoke(drawScope: Any?): Unit =         (drawScope as LayerScope).setAlpha(alpha.toFloat())
}
