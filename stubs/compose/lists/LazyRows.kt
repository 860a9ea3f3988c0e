// Stand-in for Jetpack Compose foundation (a plain renderer): LazyRow(modifier, state, contentPadding,
// horizontalArrangement, verticalAlignment, flingBehavior, reverseLayout, overscrollEffect, content) in compiled form
// under the name lists.LazyRows; the content fills a list (D.i) and every item is composed, in order, in one node.
package lists

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.startNode

object LazyRows {
    @JvmStatic
    fun row(
        modifier: Any?, state: Any?, contentPadding: Any?, horizontalArrangement: Any?, verticalAlignment: Any?,
        flingBehavior: Any?, reverseLayout: Boolean, overscrollEffect: Any?, content: Any?,
        composer: Any?, changed: Int, defaults: Int
    ) {
        val c = composer as Composer
        c.startReplaceGroup(0x4c524f57)
        val items = D.i()
        @Suppress("UNCHECKED_CAST")
        (content as Function1<Any?, Any?>).invoke(items)
        (state as? LazyListState)?.itemCount = items.entries.size
        startNode(c, "layout", t0.asAny(modifier as? t0.r_2 ?: t0.r_2))
        val entries = if (reverseLayout) items.entries.asReversed() else items.entries
        for ((index, entry) in entries.withIndex()) {
            c.startReplaceGroup(index)
            @Suppress("UNCHECKED_CAST")
            (entry.second as Any as Function2<Any?, Any?, Any?>).invoke(c, 0)
            c.endReplaceGroup()
        }
        c.endNode()
        c.endReplaceGroup()
    }
}
