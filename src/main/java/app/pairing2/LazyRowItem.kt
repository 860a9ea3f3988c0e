package app.pairing2

import androidx.compose.foundation.background
import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import carousel.CarouselData
import com.landevo.app.view.carousel.ContentCarouselItem

/**
 * One card of LazyRowContent's row: the item at the index, as a RecipeCard in the carousel's look [colors] on
 * [backgroundColor] with its texts in [contentColor]; [enabled] marks it, and a tap hands the item to [itemContent].
 * Invoked as an item content in compiled form (item scope, index, composer, changed).
 */
class LazyRowItem(
    val items: List<Any?>,
    val colors: CarouselData,
    val enabled: Boolean,
    val backgroundColor: Long,
    val contentColor: Long,
    val itemContent: (Any?) -> Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[(index as Number).toInt()] as ContentCarouselItem
        val modifier = if (backgroundColor == 0L) Modifier else Modifier.background(Color(backgroundColor))
        RecipeCard(item, colors, modifier, enabled, contentColor, contentColor, { itemContent(item) }, composer as m_2, 0)
        return Unit
    }
}
