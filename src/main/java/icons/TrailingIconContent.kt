package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Trailing content of the pairing text field in compiled form (composer, changed): an eye button that shows whether
 * the text is shown plainly (visible) or masked, and runs onToggle when tapped. kind and flags are the lambda's role
 * and spare flags.
 */
class TrailingIconContent(
    private val visible: Boolean,
    private val onToggle: () -> Unit,
    private val kind: Int,
    private val flags: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            IconButton(onClick = onToggle) {
                Icon(
                    if (visible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                    contentDescription = if (visible) "Hide password" else "Show password",
                )
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
