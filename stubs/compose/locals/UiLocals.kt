// Stand-in for Jetpack Compose UI's composition locals under the names package locals gives them: the
// autofill service (none in this renderer), the autofill tree and the density.
package locals

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalDensity

object UiLocals {
    @JvmField val autoFiller = staticCompositionLocalOf<autofill.AutoFiller?> { null }
    @JvmField val autoFillTree = staticCompositionLocalOf { autofill.AutoFillTree() }
    @JvmField val density = LocalDensity
}
