// Stand-in for Jetpack Compose foundation lazy grids (a plain renderer): every item is composed, in order.
@file:JvmName("LazyGridDslKt")
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Node
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface GridCells { class Fixed(val count: Int) : GridCells; class Adaptive(val minSize: Dp) : GridCells }
@JvmInline value class GridItemSpan(val packed: Long)
fun GridItemSpan(currentLineSpan: Int) = GridItemSpan(currentLineSpan.toLong())
@Stable interface LazyGridItemScope {
    fun Modifier.animateItem(
        fadeInSpec: androidx.compose.animation.core.FiniteAnimationSpec<Float>? = null,
        placementSpec: androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>? = null,
        fadeOutSpec: androidx.compose.animation.core.FiniteAnimationSpec<Float>? = null,
    ): Modifier = this
}
interface LazyGridItemSpanScope { val maxLineSpan: Int; val maxCurrentLineSpan: Int }
private object GridItemScope : LazyGridItemScope
interface LazyGridScope {
    fun item(key: Any? = null, span: (LazyGridItemSpanScope.() -> GridItemSpan)? = null, contentType: Any? = null, content: @Composable LazyGridItemScope.() -> Unit)
    fun items(count: Int, key: ((index: Int) -> Any)? = null, span: (LazyGridItemSpanScope.(index: Int) -> GridItemSpan)? = null,
              contentType: (index: Int) -> Any? = { null }, itemContent: @Composable LazyGridItemScope.(index: Int) -> Unit)
}
class LazyGridContent : LazyGridScope {
    val entries = ArrayList<@Composable () -> Unit>()
    /**
     * Key, span and content type are dropped here, so items are not keyed and no span widens them,
     * unlike Compose.
     */
    override fun item(key: Any?, span: (LazyGridItemSpanScope.() -> GridItemSpan)?, contentType: Any?, content: @Composable LazyGridItemScope.() -> Unit) {
        entries.add { GridItemScope.content() }
    }
    override fun items(count: Int, key: ((index: Int) -> Any)?, span: (LazyGridItemSpanScope.(index: Int) -> GridItemSpan)?, contentType: (index: Int) -> Any?,
                       itemContent: @Composable LazyGridItemScope.(index: Int) -> Unit) {
        for (i in 0 until count) entries.add { GridItemScope.itemContent(i) }
    }
}
inline fun <T> LazyGridScope.items(items: List<T>, noinline key: ((item: T) -> Any)? = null, noinline span: (LazyGridItemSpanScope.(item: T) -> GridItemSpan)? = null,
                                   noinline contentType: (item: T) -> Any? = { null }, crossinline itemContent: @Composable LazyGridItemScope.(item: T) -> Unit) =
    items(items.size, null, null, { contentType(items[it]) }) { itemContent(items[it]) }
/**
 * scrollToItem does nothing and firstVisibleItemIndex is always 0, where Compose scrolls the grid
 * and reports its position.
 */
@Stable class LazyGridState { suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {}; val firstVisibleItemIndex: Int get() = 0 }
@Composable fun rememberLazyGridState(): LazyGridState = remember { LazyGridState() }
@Composable private fun LazyGrid(modifier: Modifier, content: LazyGridScope.() -> Unit) {
    val items = LazyGridContent().apply(content)
    Node("layout", modifier) { for (item in items.entries) item() }
}
/**
 * The columns or rows argument and the state are ignored here, so items are not arranged into
 * cells as in Compose.
 */
@Composable fun LazyVerticalGrid(columns: GridCells, modifier: Modifier = Modifier, state: LazyGridState = rememberLazyGridState(),
                                 contentPadding: PaddingValues = PaddingValues(0.dp), reverseLayout: Boolean = false,
                                 verticalArrangement: Arrangement.Vertical = Arrangement.Top, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
                                 flingBehavior: Any? = null, userScrollEnabled: Boolean = true, content: LazyGridScope.() -> Unit) = LazyGrid(modifier, content)
@Composable fun LazyHorizontalGrid(rows: GridCells, modifier: Modifier = Modifier, state: LazyGridState = rememberLazyGridState(),
                                   contentPadding: PaddingValues = PaddingValues(0.dp), reverseLayout: Boolean = false,
                                   horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
                                   flingBehavior: Any? = null, userScrollEnabled: Boolean = true, content: LazyGridScope.() -> Unit) = LazyGrid(modifier, content)
