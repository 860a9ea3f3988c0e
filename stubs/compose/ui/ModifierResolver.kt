// Stand-in for Jetpack Compose UI (a plain renderer): modifier materialization under the name ui.ModifierResolver gives it.
package ui

object ModifierResolver {
    @JvmStatic fun resolve(composer: Any?, modifier: Any?): t0.AnyModifier = t0.a_2.c(composer, modifier)
}
