/*
 * Follows one drag gesture. It waits for the first pointer event, resets lazyState.dragOffset,
 * then reads events until every change in one passes the check. Finally it stores a value computed
 * from the released change's c and the start change's c.
 */
package app.ui.pairing

import androidx.compose.runtime.T0_2
import y.G1_2

internal suspend fun updateScrollState(lazyState: LazyState, collector: M0.Q_2) {
    val start = G1_2.b(collector, false, M0.o_2.Initial) as M0.w_2
    (lazyState.dragOffset as T0_2<Any?>).setValue(z0.b_2(0L))
    var released: M0.w_2? = null
    while (released == null) {
        val event = collector.a(M0.o_2.Initial) as M0.n_2
        val changes = event.a as List<*>
        // Wait until every pointer of the event has been lifted
        if (changes.all { M0.v_2.c(it as M0.w_2) }) {
            released = changes[0] as M0.w_2
        }
    }
    (lazyState.dragOffset as T0_2<Any?>).setValue(z0.b_2(z0.b_2.g(released.c, start.c)))
}
