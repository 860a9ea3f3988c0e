// Stand-in for Jetpack Compose foundation lazy lists: the measured layout info (LazyListLayoutInfo)
// under its made-up name q_2.
package D

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

open class q_2(
    override val visibleItemsInfo: List<LazyListItemInfo>,
    override val totalItemsCount: Int,
    override val viewportStartOffset: Int,
    override val viewportEndOffset: Int,
) : LazyListLayoutInfo
