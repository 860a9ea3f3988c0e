// Stand-in for Jetpack Compose foundation's Modifier.border(width, color) in compiled form (in the app's R8 build
// Y8.b_2.i, a Java stand-in here): the renderer draws no borders, so i gives the modifier as it is.
package Y8

import androidx.compose.ui.Modifier

object BorderModifiers {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun i(modifier: Any?, width: Float, color: Any?): Modifier = modifier as? Modifier ?: Modifier
}
