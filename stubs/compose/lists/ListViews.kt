// Stand-in for Jetpack Compose foundation lazy lists (a plain renderer): LazyColumn in compiled form under the
// name lists.ListViews.column (modifier, list state, content padding, vertical arrangement, horizontal alignment,
// fling behaviour, reverse layout, overscroll effect, content, then the composer, changed flags and defaults mask;
// a null argument means its default). The content is called with the list scope.
package lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ListViews {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun column(
        modifier: Any?, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, reverseLayout: Boolean, overscrollEffect: Any?, content: Function1<*, *>?,
        composer: Any?, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            LazyColumn(
                modifier as? Modifier ?: Modifier,
                state as? LazyListState ?: rememberLazyListState(),
                contentPadding as? PaddingValues ?: PaddingValues(0.dp),
                reverseLayout,
                verticalArrangement as? Arrangement.Vertical ?: Arrangement.Top,
                horizontalAlignment as? Alignment.Horizontal ?: Alignment.Start,
            ) { (content as Function1<LazyListScope, Any?>?)?.invoke(this) }
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
