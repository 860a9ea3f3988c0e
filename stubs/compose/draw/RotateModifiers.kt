// Stand-in for Jetpack Compose UI's Modifier.rotate(degrees) under the made-up name draw.RotateModifiers (a plain
// renderer: the rotation does not change what is shown).
package draw

object RotateModifiers {
    @JvmStatic fun rotate(modifier: Any?, degrees: Float): t0.AnyModifier = t0.asAny(modifier as? t0.r_2 ?: t0.r_2)
}
