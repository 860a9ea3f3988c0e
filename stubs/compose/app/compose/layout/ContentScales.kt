// Stand-in for Jetpack Compose UI's ContentScale constants (a plain renderer) under the made-up name
// app.compose.layout.ContentScales: fit is ContentScale.Fit.
package app.compose.layout

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField val fit: ContentScale = ContentScale.Fit
}
