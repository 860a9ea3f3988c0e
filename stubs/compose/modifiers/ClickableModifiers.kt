// Stand-in for Jetpack Compose foundation (a plain renderer): Modifier.clickable(enabled, onClick) in compiled form
// under the name modifiers.ClickableModifiers (as y_2.k with no label or role).
package modifiers

import androidx.compose.foundation.y_2

object ClickableModifiers {
    @JvmStatic
    fun clickable(modifier: Any?, enabled: Boolean, onClick: Any?): t0.AnyModifier = y_2.k(modifier, enabled, null, null, onClick, 0)
}
