// Stand-in for Jetpack Compose UI (a plain renderer): alignment values under the names this package gives them.
package uicore

object Alignments {
    @JvmField val center: t0.AnyAlignment = t0.AnyAlignment.Center
    @JvmField val start: t0.AnyAlignment = t0.AnyAlignment.Start
    @JvmField val top: t0.AnyAlignment = t0.AnyAlignment.Top
    @JvmField val topStart: t0.AnyAlignment = t0.AnyAlignment.TopStart
}
