package common

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The app's screen header in compiled form (modifier, title, colour, icon, action, content, then
 * the composer, changed flags and defaults mask): one row with, when there is an action (the chef
 * screen's back), a back arrow that runs it, then the title or the given content.
 */
object Headers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun header(
        modifier: Any?, title: String?, color: Any?, icon: Any?, onAction: Any?, content: Any?,
        composer: Any?, changed: Int, defaults: Int,
    ) {
        val block: @Composable () -> Unit = {
            Row(modifier as? Modifier ?: Modifier) {
                val action = onAction as? Function0<Any?>
                if (action != null) IconButton(onClick = { action.invoke() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                if (title != null) Text(title)
                // A composable lambda is a function of several arities, which `as? Function3` does not accept.
                if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(this, currentComposer, 0)
                else (content as? Function3<Any?, Any?, Any?, Any?>)?.invoke(this, currentComposer, 0)
            }
        }
        (block as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
