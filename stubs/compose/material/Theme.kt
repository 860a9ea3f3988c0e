// Stand-in for Jetpack Compose material3 (a plain renderer): the colour scheme local and the colours the learn
// sections read from it (ThemeLocals.colors, ThemeColors), and ButtonDefaults in compiled form (ThemeDefaults lives
// in app.compose.lambda).
package material

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours of the app's theme the sections read: background, content and the image placeholder. */
class ThemeColors(
    val background: Color = Color(0xFF1A1A1A),
    val content: Color = Color(0xFFFFFFFF),
    val placeholder: Color = Color(0xFF262626),
)

object ThemeLocals {
    /** The theme's colours (a composition local). */
    @JvmField val colors = staticCompositionLocalOf { ThemeColors() }
}
