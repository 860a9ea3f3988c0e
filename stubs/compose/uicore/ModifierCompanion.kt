// Stand-in for Jetpack Compose UI (a plain renderer): Modifier.Companion under the name this package gives it: a modifier type every modifier the
// stand-in makes (AnyModifier) has; INSTANCE is the empty modifier.
package uicore

interface ModifierCompanion : t0.r_2 {
    companion object : t0.EmptyModifierImpl() {
        @JvmField val INSTANCE: t0.AnyModifier = t0.r_2
    }
}
