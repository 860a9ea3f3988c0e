// Stand-in for Jetpack Compose foundation lazy lists (a plain renderer): LazyColumn in compiled form under the
// made-up name a.a_2.b, with the arguments of lists.ListViews.column; LazyRow likewise under a.a_2.c.
package a

object a_2 {
    @JvmStatic
    fun b(
        modifier: Any?, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, reverseLayout: Boolean, overscrollEffect: Any?, content: Function1<*, *>?,
        composer: Any?, changed: Int, defaults: Int,
    ) = lists.ListViews.column(
        modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, reverseLayout,
        overscrollEffect, content, composer, changed, defaults
    )

    /** LazyRow(modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content) in compiled form. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        modifier: Any?, state: Any?, contentPadding: Any?, horizontalArrangement: Any?, verticalAlignment: Any?,
        flingBehavior: Any?, userScrollEnabled: Boolean, overscrollEffect: Any?, content: Function1<*, *>?,
        composer: Any?, changed: Int, defaults: Int,
    ) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.lazy.LazyRow(
                modifier as? androidx.compose.ui.Modifier ?: androidx.compose.ui.Modifier,
                state as? androidx.compose.foundation.lazy.LazyListState ?: androidx.compose.foundation.lazy.rememberLazyListState(),
            ) { (content as Function1<androidx.compose.foundation.lazy.LazyListScope, Any?>?)?.invoke(this) }
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
