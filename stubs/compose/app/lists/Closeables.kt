// Stand-in for Jetpack Compose foundation's LazyColumn in compiled form under the name app.lists.Closeables.render
// (a plain renderer): modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
// userScrollEnabled, overscroll, content (run on the list's scope), then the composer, changed flags and defaults.
package app.lists

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Closeables {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(
        modifier: Any?, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscroll: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) {
        val list: @Composable () -> Unit = {
            LazyColumn(
                modifier as? Modifier ?: Modifier, state as? LazyListState ?: rememberLazyListState(),
                content = content as LazyListScope.() -> Unit,
            )
        }
        (list as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
