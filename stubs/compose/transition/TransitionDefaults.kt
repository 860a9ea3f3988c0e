// Stand-in for Jetpack Compose material3's search bar defaults (a plain renderer) under the name the files
// use: the corner radius in dp goes from startValue (half the 56 dp field height) to endValue (full screen)
// as the bar expands.
package transition

object TransitionDefaults {
    @JvmField val startValue: Float = 28f
    @JvmField val endValue: Float = 0f
}
