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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import app.pairing2.LazyRowContent

/**
 * The app's content carousel in compiled form (title, items, style, item click, state, modifier,
 * whether to show the title, colours, then the composer, changed flags and defaults mask): the
 * title, its see-all when the state argument is one (a no-argument action), then the items in a row (LazyRowContent:
 * one card per item, round for C5, see RecipeCard); tapping a card hands the item to onItemClick. The profile's
 * followed authors come as users, one entry each showing the name. Colours come as packed values (0 keeps the
 * theme's) or as colours.
 */
object Carousels {
    @JvmStatic
    @JvmName("show")
    fun show(
        title: String?, items: List<*>?, style: CarouselData?, onItemClick: Any?, state: Any?, modifier: Any?, showTitle: Boolean,
        titleColor: Long, textColor: Long, accentColor: Long, composer: Any?, changed: Int, defaults: Int,
    ) = render(title.takeIf { showTitle || defaults and 0x40 != 0 }, items, style, onItemClick, state, modifier, titleColor, textColor, composer)

    @JvmStatic
    @JvmName("showColors")
    fun show(
        title: String?, items: List<*>?, style: CarouselData?, onItemClick: Any?, state: Any?, modifier: Any?, showTitle: Boolean,
        titleColor: Color, textColor: Color, accentColor: Color, composer: Any?, changed: Int, defaults: Int,
    ) = render(title.takeIf { showTitle || defaults and 0x40 != 0 }, items, style, onItemClick, state, modifier, titleColor.value.toLong(), textColor.value.toLong(), composer)

    @Suppress("UNCHECKED_CAST")
    private fun render(
        title: String?, items: List<*>?, style: CarouselData?, onItemClick: Any?, onSeeAll: Any?, modifier: Any?, titleColor: Long,
        textColor: Long, composer: Any?,
    ) {
        val onClick = onItemClick as? app.functions.Function1
            ?: object : app.functions.Function1 { override fun invoke(item: Any?): Any? = (onItemClick as? (Any?) -> Any?)?.invoke(item) }
        val content: @Composable () -> Unit = {
            Column(modifier as? Modifier ?: Modifier) {
                if (!title.isNullOrEmpty()) Text(title)
                (onSeeAll as? () -> Any?)?.let { Text(stringResource(R.string.see_all_description, title.orEmpty()), Modifier.clickable { it() }) }
                if (items.orEmpty().firstOrNull() is User) {
                    items.orEmpty().forEach { entry -> Text((entry as User).firstName, Modifier.clickable { onClick.invoke(entry) }) }
                } else {
                    val row = LazyRowContent(items.orEmpty(), style ?: CarouselData.C1, style == CarouselData.C5, titleColor, textColor, onClick)
                    LazyRow(content = row as LazyListScope.() -> Unit)
                }
            }
        }
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
