// Stand-in for Jetpack Compose UI (a plain renderer): modifier materialization and Modifier.composed under the names this package gives them.
package ui

object AlignmentKt {
    @JvmStatic fun materialize(composer: Any?, modifier: Any?): t0.AnyModifier = t0.a_2.c(composer, modifier)
    @JvmStatic fun composed(modifier: Any?, factory: Any?): t0.AnyModifier = t0.a_2.a(modifier, factory)
}
