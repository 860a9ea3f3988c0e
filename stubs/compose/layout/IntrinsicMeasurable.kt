// Stand-in for Jetpack Compose UI's IntrinsicMeasurable under the made-up package layout.
package layout

interface IntrinsicMeasurable {
    fun minIntrinsicWidth(height: Int): Int
    fun maxIntrinsicWidth(height: Int): Int
    fun minIntrinsicHeight(width: Int): Int
    fun maxIntrinsicHeight(width: Int): Int
}

/** ContentScale values under the made-up name layout.ContentScales (imageScale: Fit). */
object ContentScales {
    @JvmField val imageScale: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Fit
}
