// Stand-in for Compose UI's lerp under the made-up name MathUtils.interpolate: start + (stop - start) * fraction.
package mathutil

object MathUtils {
    fun interpolate(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction
}
