// Stand-in for Jetpack Compose UI (a plain renderer): modifier materialization under the name this package gives it.
package t0

object AlignmentKt {
    @JvmStatic fun materialize(composer: Any?, modifier: Any?): t0.AnyModifier = t0.a_2.c(composer, modifier)

    /** materialize under its short name. */
    @JvmStatic fun c(composer: Any?, modifier: Any?): t0.AnyModifier = t0.a_2.c(composer, modifier)
}
