// Stand-in for Jetpack Compose material3 (a plain renderer): the colour scheme local and the colours the learn
// sections read from it (ThemeLocals.colors, ThemeColors), and ButtonDefaults in compiled form (ThemeDefaults lives
// in app.compose.lambda).
package material

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours of the app's theme the sections read (packed values): background, content and the image placeholder. */
class ThemeColors(
    @JvmField val background: Long = Color(0xFF1A1A1A).value,
    @JvmField val content: Long = Color(0xFFFFFFFF).value,
    @JvmField val placeholder: Long = Color(0xFF262626).value,
)

object ThemeLocals {
    /** The theme's colours (a composition local). */
    @JvmField val colors = staticCompositionLocalOf { ThemeColors() }
    /** The theme's colour scheme (a composition local). */
    @JvmField val colorScheme = staticCompositionLocalOf { AppColorScheme() }
}
