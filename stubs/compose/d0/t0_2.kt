// Stand-in for Jetpack Compose material3 (a plain renderer): Icon(painter, contentDescription, modifier, tint) in
// compiled form under the made-up name d0.t0_2.a (b: the same for an ImageVector); it shows as material.IconViews' icon does.
package d0

object t0_2 {
    @JvmStatic
    fun a(painter: Any?, contentDescription: String?, modifier: Any?, tint: Any?, composer: Any?, changed: Int, defaults: Int) =
        material.IconViews.icon(painter, contentDescription, modifier, tint, composer, changed, defaults)

    /** Icon(imageVector, contentDescription, modifier, tint) in compiled form. */
    @JvmStatic
    fun b(imageVector: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?, modifier: Any?, tint: Any?, composer: Any?, changed: Int, defaults: Int) =
        material.IconViews.icon(androidx.compose.ui.graphics.vector.VectorPainter(imageVector), contentDescription, modifier, tint, composer, changed, defaults)
}
