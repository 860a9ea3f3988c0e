// Stand-in for Jetpack Compose UI vectors' default path fill type under the made-up name vector.PathParser2
// (NonZero, 0, as PathDefaults.FILL_TYPE).
package vector

object PathParser2 {
    @JvmField val fillType: Int = PathDefaults.FILL_TYPE
}
