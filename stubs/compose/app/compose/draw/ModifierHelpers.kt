// Stand-in for Jetpack Compose UI's Modifier.clip(shape) under the made-up name app.compose.draw.ModifierHelpers (a
// plain renderer: the shape does not change what is shown).
package app.compose.draw

object ModifierHelpers {
    @JvmStatic fun clip(modifier: Any?, shape: Any?): t0.AnyModifier = t0.asAny(modifier as? t0.r_2 ?: t0.r_2)
}
