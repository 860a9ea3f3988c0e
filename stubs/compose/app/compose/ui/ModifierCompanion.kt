// Stand-in for Jetpack Compose UI (a plain renderer): Modifier.Companion under the name this package gives it. The
// files use the name both for the empty modifier (instance, INSTANCE, ...) and as the type of a modifier, so it is a
// modifier type every modifier the stand-in makes (AnyModifier) has; the name as a value is the empty modifier.
package app.compose.ui

interface ModifierCompanion : t0.r_2 {
    companion object : t0.EmptyModifierImpl() {
        @JvmField val instance: t0.AnyModifier = t0.r_2
        @JvmField val INSTANCE: t0.AnyModifier = t0.r_2
        @JvmField val empty: t0.AnyModifier = t0.r_2
        @JvmField val DEFAULT: t0.AnyModifier = t0.r_2
        @JvmField val b: t0.AnyModifier = t0.r_2
    }
}
