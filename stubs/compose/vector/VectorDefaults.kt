// Stand-in for Jetpack Compose UI vectors (a plain renderer): VectorKt.DefaultFillType under the made-up name
// vector.VectorDefaults (NonZero, 0, as PathDefaults.FILL_TYPE).
package vector

object VectorDefaults {
    @JvmField val defaultFillType: Int = PathDefaults.FILL_TYPE
    @JvmField val fillType: Int = PathDefaults.FILL_TYPE
}
