// Stand-in for Jetpack Compose UI (a plain renderer): modifier materialization and zIndex under the names
// ui.ModifierUtils gives them. The renderer draws in emission order, so zIndex keeps the modifier as it is.
package ui

object ModifierUtils {
    @JvmStatic fun materialize(composer: Any?, modifier: Any?): t0.AnyModifier = t0.a_2.c(composer, modifier)

    @JvmStatic fun zIndex(modifier: t0.AnyModifier, zIndex: Float): t0.AnyModifier = modifier
}
