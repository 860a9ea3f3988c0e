// Stand-in for Jetpack Compose foundation (a plain renderer): LazyGridState, LazyGridIntervalContent and
// LazyGridItemProviderImpl under made-up names: the state's scroll position keeps the index range near it, and the
// item provider keys items through the near-range map, falling back to the content's own keys.
package lazygrid

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.W
import androidx.compose.foundation.lazy.layout.p0_2

class GridState(firstVisibleItem: Int) {
    @JvmField val position = ScrollPosition(firstVisibleItem)

    class ScrollPosition(firstVisibleItem: Int) {
        @JvmField val nearestRange = W(firstVisibleItem, 90, 200)
    }
}

abstract class GridContent : LazyLayoutIntervalContent()

class GridItemProvider(@JvmField val state: GridState, @JvmField val content: GridContent, @JvmField val keyIndexMap: p0_2) {
    fun getKey(index: Int): Any = keyIndexMap.d(index) ?: content.getKey(index) ?: index
}
