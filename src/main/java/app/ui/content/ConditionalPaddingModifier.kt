package app.ui.content

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * IconMessage's message paddings, as composable modifier blocks (modifier, composer, changed) -> modifier: 8dp
 * at the start beside the icon, 8dp on top when there is no icon.
 */
object ConditionalPaddingModifier {
    @JvmField val paddingStart: (Any?, Any?, Any?) -> Any? = { modifier, _, _ -> (modifier as Modifier).padding(start = 8.dp) }
    @JvmField val paddingTop: (Any?, Any?, Any?) -> Any? = { modifier, _, _ -> (modifier as Modifier).padding(top = 8.dp) }
}
