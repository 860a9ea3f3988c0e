package lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import input.TextOptions

object ListHelpers {
    /**
     * A list row (compiled form: the 25 arguments, then the composer and three changed flags): the title in the
     * text options' style, the subtitle and description under it, and one line per entry of items when expanded;
     * it is marked selected when selected, and a tap (when enabled) hands the tag (or the title) to onClick.
     * leadingIcon and trailingIcon are run by taps on the row's start and end marks.
     */
    @JvmStatic
    fun listItem(
        title: String?, onClick: Any?, modifier: Any?, subtitle: String?, description: String?, enabled: Boolean,
        selected: Boolean, tag: String?, paddingA: Int, paddingB: Int, paddingC: Int, leadingIcon: Any?,
        textStyle: TextOptions?, expanded: Boolean, elevation: Int, shape: Any?, trailingIcon: Any?, items: List<*>?,
        colorA: Long, colorB: Long, colorC: Long, colorD: Long, colorE: Long, colorF: Long, colorG: Long,
        composer: Any?, changed: Int, changed1: Int, changed2: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Unit = {
            val base = (modifier as? Modifier ?: Modifier).semantics { this.selected = selected }
            Row(if (enabled) base.clickable { (onClick as? (Any?) -> Any?)?.invoke(tag ?: title) } else base) {
                (leadingIcon as? () -> Any?)?.let { Text("‹", Modifier.clickable { it() }) }
                Column {
                    val style = textStyle?.style
                    if (style != null) Text(title.orEmpty(), style = style) else Text(title.orEmpty())
                    if (!subtitle.isNullOrEmpty()) Text(subtitle)
                    if (!description.isNullOrEmpty()) Text(description)
                    if (expanded) items.orEmpty().forEach { Text(it.toString()) }
                }
                (trailingIcon as? () -> Any?)?.let { Text("›", Modifier.clickable { it() }) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
