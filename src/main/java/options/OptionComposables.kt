package options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Option lists in compiled form: their arguments, the composer and the changed flags. */
@Suppress("UNCHECKED_CAST")
object OptionComposables {
    /** The options, each by its text: a click selects it; a long list entry toggles through [onToggle] too. */
    @JvmStatic fun optionList(options: List<*>, onSelect: (Any?) -> Unit, onToggle: (Any?) -> Unit, composer: Any?, changed: Int) = compose(composer) {
        Column {
            options.forEach { option -> Text(option.toString(), Modifier.clickable { onSelect(option); onToggle(option) }) }
        }
    }

    /** An options header: its title; a click runs [onClick]. */
    @JvmStatic fun optionHeader(title: String, onClick: () -> Unit, modifier: Any?, composer: Any?, changed: Int) = compose(composer) {
        Text(title, Modifier.clickable { onClick() })
    }

    private fun compose(composer: Any?, content: @Composable () -> Unit) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
