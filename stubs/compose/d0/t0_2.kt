// Stand-in for Jetpack Compose material3 (a plain renderer): Icon(painter, contentDescription, modifier, tint) in
// compiled form under the made-up name d0.t0_2.a; it shows as material.IconViews' icon does.
package d0

object t0_2 {
    @JvmStatic
    fun a(painter: Any?, contentDescription: String?, modifier: Any?, tint: Any?, composer: Any?, changed: Int, defaults: Int) =
        material.IconViews.icon(painter, contentDescription, modifier, tint, composer, changed, defaults)
}
