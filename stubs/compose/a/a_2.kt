// Stand-in for Jetpack Compose foundation lazy lists (a plain renderer): LazyColumn in compiled form under the
// made-up name a.a_2.b, with the arguments of lists.ListViews.column.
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
}
