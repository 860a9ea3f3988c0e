// Stand-in for Jetpack Compose foundation (a plain renderer): LazyLayoutNearestRangeState under its made-up name W,
// the range of item indexes around the first visible item (a sliding window widened by extra items both ways).
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.State

class W(firstVisibleItem: Int, slidingWindowSize: Int, extraItemCount: Int) : State<IntRange> {
    override val value: IntRange = run {
        val windowStart = firstVisibleItem / slidingWindowSize * slidingWindowSize
        maxOf(windowStart - extraItemCount, 0) until windowStart + slidingWindowSize + extraItemCount
    }
}
