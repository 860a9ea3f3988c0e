@file:JvmMultifileClass
@file:JvmName("ComponentsKt")

package app.pairing2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import com.landevo.app.view.carousel.ContentCarouselItem

/**
 * A titled list of content items (compiled form: title, items, item click, see-all click, modifier, then the
 * composer, changed flags and defaults mask): the title, one entry per item showing its title (a tap hands the
 * item to onItemClick), and a "See all" button when onSeeAll is given.
 */
fun TitledItemList(
    title: String?, items: List<*>?, onItemClick: Any?, onSeeAll: Any?, modifier: Any?, composer: m_2?, changed: Int,
) {
    @Suppress("UNCHECKED_CAST")
    val content: @Composable () -> Unit = {
        Column(modifier as? Modifier ?: Modifier) {
            if (!title.isNullOrEmpty()) Text(title)
            items.orEmpty().forEach { entry ->
                val item = entry as ContentCarouselItem
                Text(item.title, Modifier.clickable { (onItemClick as? (Any?) -> Any?)?.invoke(item) })
            }
            (onSeeAll as? () -> Any?)?.let { seeAll -> TextButton(onClick = { seeAll() }) { Text("See all") } }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

/**
 * A caption to pick (compiled form: label, whether it is the picked one, click, then the composer and changed
 * flags): the label, marked selected when picked; a tap runs onClick.
 */
fun Caption(label: String, selected: Boolean, onClick: Any?, composer: m_2?, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    val content: @Composable () -> Unit = {
        Text(label, Modifier.semantics { this.selected = selected }.clickable { (onClick as? () -> Any?)?.invoke() })
    }
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}
