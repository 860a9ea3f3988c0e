// Stand-in for Jetpack Compose foundation/material3 internals under the made-up name widgets.WidgetComposables (a
// plain renderer): Container (a shaped box with its content aligned) shows its content; TextLink a clickable text;
// selectorRow, chipList, textList and alignedButton: the landing hub's widgets in compiled form, showing their texts.
package widgets

import androidx.compose.foundation.clickable

object WidgetComposables {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Container(shape: shapes.ShapeSpec?, alignment: Any?, content: Any?, composer: Any?, changed: Int) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TextLink(text: String, onClick: Any?, modifier: Any?, composer: Any?, changed: Int) =
        material.Buttons.textButton(onClick, modifier, true, null, null, null, null, null,
            { _: Any?, c: Any?, _: Any? -> (@androidx.compose.runtime.Composable { androidx.compose.material3.Text(text) } as Function2<Any?, Any?, Any?>).invoke(c, 0) }, composer, 0, 0)

    /** A selector: its options (a click selects one, the chosen one marked) and Done. */
    @JvmStatic
    fun selectorRow(state: SelectorState, onSelect: (Any?) -> Unit, onDone: () -> Unit, composer: Any?, changed: Int) = compose(composer) {
        androidx.compose.foundation.layout.Column {
            state.options.forEach { option ->
                androidx.compose.material3.Text(if (option == state.selected) "[x] $option" else option,
                    androidx.compose.ui.Modifier.clickable { onSelect(option) })
            }
            androidx.compose.material3.Text("Done", androidx.compose.ui.Modifier.clickable { onDone() })
        }
    }

    /** Chips, each by its text; a click selects it. */
    @JvmStatic
    fun chipList(items: List<*>, onSelect: (Any?) -> Unit, modifier: Any?, composer: Any?, changed: Int) = compose(composer) {
        androidx.compose.foundation.layout.Row {
            items.forEach { item -> androidx.compose.material3.Text(item.toString(), androidx.compose.ui.Modifier.clickable { onSelect(item) }) }
        }
    }

    /** A title over its lines of text. */
    @JvmStatic
    fun textList(title: String, items: List<*>, modifier: Any?, composer: Any?, changed: Int) = compose(composer) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(title)
            items.forEach { androidx.compose.material3.Text(it.toString()) }
        }
    }

    /** A text button, aligned (the renderer keeps no alignment). */
    @JvmStatic
    fun alignedButton(text: String, alignment: Any?, onClick: () -> Unit, composer: Any?, changed: Int) = compose(composer) {
        androidx.compose.material3.Text(text, androidx.compose.ui.Modifier.clickable { onClick() })
    }

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Any?, content: @androidx.compose.runtime.Composable () -> Unit) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
