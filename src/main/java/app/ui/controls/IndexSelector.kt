@file:JvmName("IndexSelectorKt")

package app.ui.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

/**
 * ProteinSelector's counterpart over plain indices (compiled form: count, single selection, index click, three
 * actions, then the composer and changed flags): one entry per index 1..count, a tap hands the index to
 * onSelect; when more than one may be picked (not singleSelection) the three actions follow as buttons
 * (content: select all, footer: clear, items: done).
 */
fun IndexSelector(
    count: Int, singleSelection: Boolean, onSelect: Function1<*, *>?, content: Function0<*>?, footer: Function0<*>?,
    items: Function0<*>?, composer: Any?, changed: Int,
) {
    @Suppress("UNCHECKED_CAST")
    val body: @Composable () -> Unit = {
        Row {
            for (index in 0 until count) {
                Text("${index + 1}", Modifier.clickable { (onSelect as? (Any?) -> Any?)?.invoke(index) })
            }
            if (!singleSelection) {
                content?.let { action -> TextButton(onClick = { action() }) { Text("All") } }
                footer?.let { action -> TextButton(onClick = { action() }) { Text("Clear") } }
                items?.let { action -> TextButton(onClick = { action() }) { Text("Done") } }
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}
