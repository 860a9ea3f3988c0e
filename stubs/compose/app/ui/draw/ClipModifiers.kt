// Stand-in for Jetpack Compose UI (a plain renderer): Modifier.clip(shape) under the name app.ui.draw.ClipModifiers;
// nothing is drawn, so the modifier is unchanged.
package app.ui.draw

object ClipModifiers {
    @JvmStatic
    fun clip(modifier: Any?, shape: Any?): t0.AnyModifier = t0.asAny(modifier as? t0.r_2 ?: t0.r_2)
}
