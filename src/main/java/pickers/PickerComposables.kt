package pickers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A picker in compiled form: its choices by their text; a click picks one; Done runs [onDone]. */
@Suppress("UNCHECKED_CAST")
object PickerComposables {
    @JvmStatic fun pickerList(items: List<*>, onSelect: (Any?) -> Unit, onDone: () -> Unit, composer: Any?, changed: Int) = compose(composer) {
        Column {
            items.forEach { item -> Text(item.toString(), Modifier.clickable { onSelect(item) }) }
            Text("Done", Modifier.clickable { onDone() })
        }
    }

    private fun compose(composer: Any?, content: @Composable () -> Unit) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
