// Stand-in for Jetpack Compose UI (a plain renderer): Modifier.Companion under the name this package gives it.
package t0

object ModifierCompanion {
    @JvmField val instance: t0.AnyModifier = t0.r_2
    @JvmField val INSTANCE: t0.AnyModifier = t0.r_2
    @JvmField val empty: t0.AnyModifier = t0.r_2
    @JvmField val DEFAULT: t0.AnyModifier = t0.r_2
    @JvmField val b: t0.AnyModifier = t0.r_2
}
