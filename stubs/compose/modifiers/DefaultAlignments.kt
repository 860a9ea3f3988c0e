// Stand-in for Jetpack Compose UI (a plain renderer): the default box and column alignments under the names this package gives them.
package modifiers

object DefaultAlignments {
    @JvmField val boxStart: t0.AnyAlignment = t0.AnyAlignment.TopStart
    @JvmField val columnStart: t0.AnyAlignment = t0.AnyAlignment.Start
}
