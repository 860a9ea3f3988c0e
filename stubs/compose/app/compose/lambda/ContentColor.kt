// Stand-in for Jetpack Compose material3's LocalContentColor under the name the files use (ContentColor.local):
// the content colour the texts and icons under it take.
package app.compose.lambda

object ContentColor {
    @JvmField val local: androidx.compose.runtime.D_2<androidx.compose.ui.graphics.Color> =
        androidx.compose.runtime.D_2(androidx.compose.material3.LocalContentColor)
}
