package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import modes.DisplayMode

/**
 * A settings option row in compiled form (title, action, two handlers, modifier, mode, then the
 * composer and changed flags). As a LINK the row runs action when tapped; as a SWITCH it shows a
 * switch, and each change goes to onChange with the new value and to onTrack with the title.
 */
object OptionViews {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun optionRow(
        title: String?, action: Function0<*>?, onChange: Function1<*, *>?, onTrack: Function1<*, *>?, modifier: Any?,
        mode: DisplayMode?, composer: Any?, changed: Int,
    ) {
        val block: @Composable () -> Unit = {
            val base = modifier as? Modifier ?: Modifier
            if (mode == DisplayMode.SWITCH) {
                val checked = remember { mutableStateOf(false) }
                Row(base) {
                    Text(title ?: "")
                    Switch(checked.value, { value ->
                        checked.value = value
                        (onChange as ((Any?) -> Any?)?)?.invoke(value)
                        (onTrack as ((Any?) -> Any?)?)?.invoke(title)
                    })
                }
            } else {
                Row(base.clickable { action?.invoke() }) { Text(title ?: "") }
            }
        }
        (block as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
