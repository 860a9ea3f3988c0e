/*
 * Passes the list size to scope.items together with a CallbackDispatcher and a ListIndexAccessor
 * over the same list and a ComposableFunction wrapping a CarouselItemList built from all the
 * fields.
 */
package app.pairing2

import carousel.CarouselData
import app.cms.ScreenLambda
import composable.ComposableFunction
import app.content.ListIndexAccessor
import app.home.CallbackDispatcher
import lazylist.ListScope as LazyScope

class LazyRowContent(
    val items: List<Any?>,
    val colors: CarouselData,
    val enabled: Boolean,
    val backgroundColor: Long,
    val contentColor: Long,
    val itemContent: (Any?) -> Any?,
) : (LazyScope) -> Unit {
    override fun invoke(scope: LazyScope) {
        val uniqueId = ScreenLambda(20)
        val listData = items
        val itemCount = listData.size
        // itemContent must also be an app.functions.Function1, or this cast throws; a fresh
        // ScreenLambda(20) is made on each call.
        scope.items(itemCount, CallbackDispatcher(6, uniqueId, listData), ListIndexAccessor(listData, 2), ComposableFunction(CarouselItemList(listData, colors, enabled, backgroundColor, contentColor, itemContent as app.functions.Function1), true, 802480018))
    }
}
