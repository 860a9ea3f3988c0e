// Stand-in for Jetpack Compose UI's Density under the made-up name measure.DensityScope: toDp(px) (one dp a pixel here).
package measure

interface DensityScope {
    fun toDp(px: Int): Float = px.toFloat()
}
