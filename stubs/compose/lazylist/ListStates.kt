// Stand-in for Jetpack Compose foundation lazy lists (a plain renderer): rememberLazyListState in compiled form
// (first visible item index and offset, composer, defaults mask) under the name lazylist.ListStates.
package lazylist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer

object ListStates {
    @JvmStatic
    fun remembered(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int, composer: Any?, defaults: Int): LazyListState {
        val c = composer as Composer
        val index = if (defaults and 1 != 0) 0 else firstVisibleItemIndex
        val offset = if (defaults and 2 != 0) 0 else firstVisibleItemScrollOffset
        val v = c.rememberedValue()
        if (v is LazyListState) return v
        return D.A_2(index, offset).also { c.updateRememberedValue(it) }
    }
}
