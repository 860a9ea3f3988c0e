// Stand-in for Jetpack Compose UI (a plain renderer): Modifier.graphicsLayer(block) in compiled form under the name
// layers.Layers; a layer only changes drawing, which the renderer does not do, so the modifier stays as it is.
package layers

object Layers {
    @JvmStatic
    fun layer(modifier: Any?, block: Function1<*, *>): t0.r_2 = modifier as? t0.r_2 ?: t0.r_2
}
