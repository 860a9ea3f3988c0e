// Stand-in for Jetpack Compose foundation pager (a plain renderer): only the current page is composed (every page
// when pages have a fixed size); a swipe moves a horizontal pager to its next page.
@file:JvmName("PagerKt")
package androidx.compose.foundation.pager

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Node
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable abstract class PagerState(currentPage: Int = 0, currentPageOffsetFraction: Float = 0f) {
    private val page = mutableIntStateOf(currentPage)
    abstract val pageCount: Int
    val currentPage: Int get() = page.intValue
    val settledPage: Int get() = page.intValue
    val targetPage: Int get() = page.intValue
    /**
     * The offset fraction and scroll progress are fixed here; in Compose they follow a drag
     * between pages.
     */
    val currentPageOffsetFraction: Float get() = 0f
    val isScrollInProgress: Boolean get() = false
    val canScrollForward: Boolean get() = page.intValue < pageCount - 1
    val canScrollBackward: Boolean get() = page.intValue > 0
    /**
     * Both set the page at once, ignoring the offset fraction and animation spec.
     */
    suspend fun scrollToPage(page: Int, pageOffsetFraction: Float = 0f) { this.page.intValue = page }
    suspend fun animateScrollToPage(page: Int, pageOffsetFraction: Float = 0f, animationSpec: Any? = null) { this.page.intValue = page }
    internal fun swipe() { if (canScrollForward) page.intValue++ }
    fun getOffsetDistanceInPages(page: Int): Float = (page - currentPage).toFloat()
}
/** The state reads the page count of the latest composition (a pager's count changes with its items). */
@Composable fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState {
    val count = androidx.compose.runtime.rememberUpdatedState(pageCount)
    return remember { object : F.c_2(initialPage, initialPageOffsetFraction) { override val pageCount: Int get() = count.value() } }
}
interface PagerScope
private object PagerScopeImpl : PagerScope
interface PageSize { object Fill : PageSize; class Fixed(val pageSize: Dp) : PageSize }
object PagerDefaults { @Composable fun flingBehavior(state: PagerState, pagerSnapDistance: Any? = null): Any? = null }
/**
 * beyondViewportPageCount, spacing, padding and key are ignored, so neighbouring pages are not
 * composed ahead as in Compose.
 */
@Composable fun HorizontalPager(state: PagerState, modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(0.dp),
                                pageSize: PageSize = PageSize.Fill, beyondViewportPageCount: Int = 0, pageSpacing: Dp = 0.dp,
                                verticalAlignment: Alignment.Vertical = Alignment.CenterVertically, flingBehavior: Any? = null,
                                userScrollEnabled: Boolean = true, reverseLayout: Boolean = false, key: ((index: Int) -> Any)? = null,
                                pageNestedScrollConnection: Any? = null, snapPosition: Any? = null, pageContent: @Composable PagerScope.(page: Int) -> Unit) {
    // Pages of a fixed size (narrower than the pager, the next one peeking in) are all composed, one after the other.
    Node("layout", modifier, { if (pageSize !is PageSize.Fixed) it.swipe = state::swipe }) {
        if (pageSize is PageSize.Fixed) for (page in 0 until state.pageCount) PagerScopeImpl.pageContent(page)
        else if (state.pageCount > 0) PagerScopeImpl.pageContent(state.currentPage.coerceIn(0, state.pageCount - 1))
    }
}
@Composable fun VerticalPager(state: PagerState, modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(0.dp),
                              pageSize: PageSize = PageSize.Fill, beyondViewportPageCount: Int = 0, pageSpacing: Dp = 0.dp,
                              horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally, flingBehavior: Any? = null,
                              userScrollEnabled: Boolean = true, reverseLayout: Boolean = false, key: ((index: Int) -> Any)? = null,
                              pageContent: @Composable PagerScope.(page: Int) -> Unit) {
    // No swipe handler is set here, so this pager moves only through its state, while Compose's
    // follows vertical drags.
    Node("layout", modifier) { if (state.pageCount > 0) PagerScopeImpl.pageContent(state.currentPage.coerceIn(0, state.pageCount - 1)) }
}
