// Stand-in for Jetpack Compose foundation lazy lists: the measured layout info (LazyListLayoutInfo)
// under its made-up name q_2; r_2 an item's info, s_2.a the default content type.
package D

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

open class q_2(
    override val visibleItemsInfo: List<LazyListItemInfo>,
    override val totalItemsCount: Int,
    override val viewportStartOffset: Int,
    override val viewportEndOffset: Int,
) : LazyListLayoutInfo {
    /** visibleItemsInfo (made-up k) */
    val k: List<LazyListItemInfo> get() = visibleItemsInfo

    /** The viewport's size packed as an IntSize (width in the high 32 bits, height in the low). */
    fun f(): Long = (viewportSize.width.toLong() shl 32) or (viewportSize.height.toLong() and 0xffffffffL)
}

/** A visible item's layout info (LazyListItemInfo) under its made-up name r_2: a the index, o the offset, p the size. */
open class r_2(@JvmField val a: Int, override val key: Any, @JvmField val o: Int, @JvmField val p: Int) : LazyListItemInfo {
    override val index: Int get() = a
    override val offset: Int get() = o
    override val size: Int get() = p
}

/** The default content type of lazy items (made-up s_2.a): none. */
object s_2 {
    @JvmField val a: (Int) -> Any? = { null }
}
