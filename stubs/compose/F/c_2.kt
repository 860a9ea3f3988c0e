// Stand-in for Jetpack Compose foundation pager (a plain renderer): PagerState under its made-up name F.c_2
// (what rememberPagerState gives).
package F

import androidx.compose.foundation.pager.PagerState

abstract class c_2(currentPage: Int = 0, currentPageOffsetFraction: Float = 0f) : PagerState(currentPage, currentPageOffsetFraction) {
    /** The scroll position under its made-up name d: s() is the current page. */
    @JvmField val d = ScrollPosition(this)

    class ScrollPosition(private val state: PagerState) {
        fun s(): Int = state.currentPage
    }
}
