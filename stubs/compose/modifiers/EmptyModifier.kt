// Stand-in for Jetpack Compose UI (a plain renderer): the empty modifier under the name this package gives it.
package modifiers

object EmptyModifier {
    @JvmField val instance: t0.AnyModifier = t0.r_2
    @JvmField val INSTANCE: t0.AnyModifier = t0.r_2
    @JvmField val EMPTY: t0.AnyModifier = t0.r_2
}
