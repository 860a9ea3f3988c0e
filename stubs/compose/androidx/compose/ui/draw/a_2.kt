// Stand-in for Jetpack Compose UI (a plain renderer): Modifier.paint(painter, alignment, contentScale, alpha,
// colorFilter) in compiled form under its made-up name a_2; nothing is drawn, so the modifier is unchanged.
package androidx.compose.ui.draw

object a_2 {
    @JvmStatic
    fun a(modifier: Any?, painter: Any?, alignment: Any?, contentScale: Any?, alpha: Float, colorFilter: Any?, defaults: Int): t0.AnyModifier =
        t0.asAny(modifier as? t0.r_2 ?: t0.r_2)
}
