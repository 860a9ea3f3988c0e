// Stand-in for Jetpack Compose material3's Card in compiled form under the name material.Cards (a plain renderer):
// card(modifier, shape, colors, elevation, border, content) is MaterialWidgets' card; colors(containerColor) and
// elevation(defaultElevation) are CardDefaults' cardColors and cardElevation (the renderer keeps no colour).
package material

object Cards {
    @JvmStatic
    fun card(modifier: Any?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int) =
        MaterialWidgets.card(modifier, shape, colors, elevation, border, content, composer, changed, defaults)

    @JvmStatic fun colors(containerColor: Any?, composer: Any?, changed: Int): Any? = containerColor

    @JvmStatic fun elevation(defaultElevation: Float, defaults: Int) = MaterialWidgets.cardElevation(defaultElevation, defaults)
}
