// Stand-in for Jetpack Compose UI (a plain renderer): the empty modifier under the name this package gives it
// (Modifier.Companion, itself the empty modifier).
package ui

object EmptyModifier : t0.EmptyModifierImpl() {
    @JvmField val instance: t0.AnyModifier = t0.r_2
    @JvmField val INSTANCE: t0.AnyModifier = t0.r_2
    @JvmField val EMPTY: t0.AnyModifier = t0.r_2
}
