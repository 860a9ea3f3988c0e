package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.landevo.app.R
import carousel.CarouselData
import com.landevo.app.network.graphql.model.User
import com.landevo.app.view.carousel.ContentCarouselItem

/**
 * The app's content carousel in compiled form (title, items, style, item click, state, modifier,
 * whether to show the title, colours, then the composer, changed flags and defaults mask): the
 * title, its see-all when the state argument is one (a no-argument action), then one entry per item showing its title; tapping an entry hands the item to onItemClick.
 * Colours come as packed values (0 keeps the theme's) or as colours.
 */
object Carousels {
    @JvmStatic
    @JvmName("show")
    fun show(
        title: String?, items: List<*>?, style: CarouselData?, onItemClick: Any?, state: Any?, modifier: Any?, showTitle: Boolean,
        titleColor: Long, textColor: Long, accentColor: Long, composer: Any?, changed: Int, defaults: Int,
    ) = render(title, items, onItemClick, state, modifier, composer)

    @JvmStatic
    @JvmName("showColors")
    fun show(
        title: String?, items: List<*>?, style: CarouselData?, onItemClick: Any?, state: Any?, modifier: Any?, showTitle: Boolean,
        titleColor: Color, textColor: Color, accentColor: Color, composer: Any?, changed: Int, defaults: Int,
    ) = render(title, items, onItemClick, state, modifier, composer)

    @Suppress("UNCHECKED_CAST")
    private fun render(title: String?, items: List<*>?, onItemClick: Any?, onSeeAll: Any?, modifier: Any?, composer: Any?) {
        val content: @Composable () -> Unit = {
            Column(modifier as? Modifier ?: Modifier) {
                if (!title.isNullOrEmpty()) Text(title)
                (onSeeAll as? () -> Any?)?.let { Text(stringResource(R.string.see_all_description, title.orEmpty()), Modifier.clickable { it() }) }
                items.orEmpty().forEach { entry ->
                    // The profile's followed authors come as users (first name: the author's name).
                    val label = if (entry is User) entry.firstName else (entry as ContentCarouselItem).title
                    Text(label, Modifier.clickable { (onItemClick as? (Any?) -> Any?)?.invoke(entry) })
                }
            }
        }
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
