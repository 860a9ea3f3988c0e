// Stand-in for Jetpack Compose UI (a plain renderer): Modifier under the name BaseModifier this package gives it, used
// as a modifier parameter's type; every modifier the stand-in makes (AnyModifier) is one, and instance is the empty one.
package modifiers

interface BaseModifier : t0.r_2 {
    companion object : t0.EmptyModifierImpl() {
        @JvmField val instance: t0.AnyModifier = t0.r_2
    }
}
