// Stand-in for Jetpack Compose foundation lazy lists (a plain renderer): every item is composed, in order.
@file:JvmName("LazyDslKt")
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Node
import androidx.compose.ui.unit.dp

@Stable interface LazyItemScope {
    /**
     * Each of these returns the modifier unchanged, where Compose sizes the item to a fraction of
     * the list's viewport or animates its placement.
     */
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = this
    fun Modifier.fillParentMaxHeight(fraction: Float = 1f): Modifier = this
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier = this
    fun Modifier.animateItem(fadeInSpec: Any? = null, placementSpec: Any? = null, fadeOutSpec: Any? = null): Modifier = this
    fun Modifier.animateItemPlacement(animationSpec: Any? = null): Modifier = this
}

interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit)
    fun items(count: Int, key: ((index: Int) -> Any)? = null, contentType: (index: Int) -> Any? = { null }, itemContent: @Composable LazyItemScope.(index: Int) -> Unit)
    /**
     * A sticky header is a plain item here; in Compose it stays pinned at the top while the items
     * under it scroll.
     */
    fun stickyHeader(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit) = item(key, contentType, content)
}

/** Collects the items of a lazy list, then composes them all. */
class LazyListContent : D.i()

inline fun <T> LazyListScope.items(items: List<T>, noinline key: ((item: T) -> Any)? = null, noinline contentType: (item: T) -> Any? = { null },
                                   crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(items[i]) } else null, { i: Int -> contentType(items[i]) }) { itemContent(items[it]) }
inline fun <T> LazyListScope.itemsIndexed(items: List<T>, noinline key: ((index: Int, item: T) -> Any)? = null,
                                          crossinline contentType: (index: Int, item: T) -> Any? = { _, _ -> null },
                                          crossinline itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(i, items[i]) } else null, { i: Int -> contentType(i, items[i]) }) { itemContent(it, items[it]) }
inline fun <T> LazyListScope.items(items: Array<T>, noinline key: ((item: T) -> Any)? = null, noinline contentType: (item: T) -> Any? = { null },
                                   crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit) =
    items(items.size, if (key != null) { i: Int -> key(items[i]) } else null, { i: Int -> contentType(items[i]) }) { itemContent(items[it]) }

interface LazyListItemInfo { val index: Int; val key: Any; val offset: Int; val size: Int }
interface LazyListLayoutInfo { val visibleItemsInfo: List<LazyListItemInfo>; val totalItemsCount: Int; val viewportEndOffset: Int; val viewportStartOffset: Int
    /** The viewport's size (the renderer lays lists out in one column: width 0). */
    val viewportSize: androidx.compose.ui.unit.IntSize get() = androidx.compose.ui.unit.IntSize(0, viewportEndOffset - viewportStartOffset) }

@Stable open class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    private val index = mutableIntStateOf(firstVisibleItemIndex)
    private val count = mutableIntStateOf(0)
    /** The number of items laid out: a state, as the list's layout info is, so that a snapshotFlow over it sees the list grow. */
    var itemCount: Int get() = count.intValue; set(v) { count.intValue = v }
    val firstVisibleItemIndex: Int get() = index.intValue
    /**
     * Scroll offset, scroll progress and forward scrolling are fixed values here, unlike Compose,
     * where they follow the real scroll position.
     */
    val firstVisibleItemScrollOffset: Int get() = 0
    val isScrollInProgress: Boolean get() = false
    val canScrollForward: Boolean get() = false
    val canScrollBackward: Boolean get() = index.intValue > 0
    val layoutInfo: LazyListLayoutInfo get() = object : LazyListLayoutInfo {
        // Every item counts as visible, at offset and size 0, keyed by its index even when given a
        // key; Compose lists only on-screen items.
        override val visibleItemsInfo: List<LazyListItemInfo> = (0 until itemCount).map { i -> object : LazyListItemInfo {
            override val index = i; override val key: Any = i; override val offset = 0; override val size = 0 } }
        override val totalItemsCount = itemCount
        override val viewportEndOffset = 0
        override val viewportStartOffset = 0
    }
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) { this.index.intValue = index }
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) { this.index.intValue = index }
    /** scroll(priority, block): runs the scroll block (the list has no other scroll to wait for). */
    suspend fun scroll(priority: androidx.compose.foundation.t0_2, block: suspend (Any?) -> Unit) = block(this)
}
@Composable fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    remember { LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

@Composable private fun LazyList(modifier: Modifier, state: LazyListState, content: LazyListScope.() -> Unit) {
    val items = LazyListContent().apply(content)
    state.itemCount = items.entries.size
    Node("layout", modifier) {
        for ((key, item) in items.entries) {
            androidx.compose.runtime.key(key) { item() }
        }
    }
}
/**
 * Padding, reverse layout, arrangement, alignment and fling arguments are ignored here.
 */
@Composable fun LazyColumn(modifier: Modifier = Modifier, state: LazyListState = rememberLazyListState(), contentPadding: PaddingValues = PaddingValues(0.dp),
                           reverseLayout: Boolean = false, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
                           horizontalAlignment: Alignment.Horizontal = Alignment.Start, flingBehavior: Any? = null, userScrollEnabled: Boolean = true,
                           content: LazyListScope.() -> Unit) = LazyList(modifier, state, content)
@Composable fun LazyRow(modifier: Modifier = Modifier, state: LazyListState = rememberLazyListState(), contentPadding: PaddingValues = PaddingValues(0.dp),
                        reverseLayout: Boolean = false, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
                        verticalAlignment: Alignment.Vertical = Alignment.Top, flingBehavior: Any? = null, userScrollEnabled: Boolean = true,
                        content: LazyListScope.() -> Unit) = LazyList(modifier, state, content)
