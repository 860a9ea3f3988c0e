package gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Z
import androidx.compose.ui.Modifier

/**
 * The content of a gallery row (a lazy list's content): one entry per element of the row, shown as
 * its text; tapping one selects it (onSelect gets its index, selected holds it) and opens it
 * (onOpen gets the entry). A trailing "See all" entry runs onSeeAll when there is one. The third
 * handler is not used by the row's entries.
 */
class GalleryRowContent(
    private val row: List<*>,
    private val state: GalleryState,
    private val onSeeAll: Function0<*>?,
    private val selected: Z<*>?,
    private val onSelect: Function1<*, *>?,
    private val onOpen: Function1<*, *>?,
    private val third: Function1<*, *>?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        scope.items(row.size) { index ->
            val entry = row[index]
            Text(entry.toString(), Modifier.clickable {
                (selected as Z<Any?>?)?.setValue(index)
                (onSelect as ((Any?) -> Any?)?)?.invoke(index)
                (onOpen as ((Any?) -> Any?)?)?.invoke(entry)
            })
        }
        if (onSeeAll != null) {
            scope.item { Text("See all", Modifier.clickable { onSeeAll.invoke() }) }
        }
        return Unit
    }
}
