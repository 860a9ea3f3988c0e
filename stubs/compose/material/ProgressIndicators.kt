// Stand-in for Jetpack Compose material3's indeterminate CircularProgressIndicator in compiled form under the
// made-up name material.ProgressIndicators.indicator (the same arguments as ProgressIndicatorKt's).
package material

object ProgressIndicators {
    @JvmStatic
    fun indicator(
        modifier: Any?, color: Any?, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Any?, changed: Int, defaults: Int,
    ) = ProgressIndicatorKt.CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, defaults)
}
