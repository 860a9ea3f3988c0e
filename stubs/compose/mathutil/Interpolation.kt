// Stand-in for Jetpack Compose UI util's lerp under the name the files use: the value at fraction between start
// and stop.
package mathutil

object Interpolation {
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = (1 - fraction) * start + fraction * stop
}
