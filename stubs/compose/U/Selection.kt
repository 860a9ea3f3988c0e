// Stand-in for Jetpack Compose foundation text selection (a plain renderer): TextSelectionColors under the made-up
// name p0_2 (a handle colour, b background colour) and LocalTextSelectionColors under q0_2.a, with Compose's default
// selection colours.
package U

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

class p0_2(@JvmField val a: Long, @JvmField val b: Long)

object q0_2 {
    @JvmField val a = staticCompositionLocalOf { p0_2(Color(0xFF4286F4).value, Color(0x664286F4).value) }
}
