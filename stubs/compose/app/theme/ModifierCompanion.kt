// Stand-in for Jetpack Compose UI (a plain renderer): Modifier.Companion under the name this package gives it.
package app.theme

object ModifierCompanion {
    @JvmField val instance: t0.AnyModifier = t0.r_2
    @JvmField val INSTANCE: t0.AnyModifier = t0.r_2
    @JvmField val empty: t0.AnyModifier = t0.r_2
    @JvmField val DEFAULT: t0.AnyModifier = t0.r_2
    @JvmField val b: t0.AnyModifier = t0.r_2
    /** The theme's bottom padding under the last section of a list. */
    @JvmField val bottomPadding: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(24f)
}
