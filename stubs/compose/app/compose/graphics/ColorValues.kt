// Stand-in for Jetpack Compose graphics' colour constants (a plain renderer) under the made-up name
// app.compose.graphics.ColorValues: surface is Color.White's value.
package app.compose.graphics

object ColorValues {
    @JvmField val surface: Long = androidx.compose.ui.graphics.Color.White.value
}
