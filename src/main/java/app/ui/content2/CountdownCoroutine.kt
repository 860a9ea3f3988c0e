/*
 * Counts counter down from initialCount once per second and stops at 0 or when scope is no longer
 * active. For example, 3 becomes 2, 1, 0, while 0 or less never enters the loop.
 */
package app.ui.content2

import androidx.compose.runtime.R0_2
import app.grill.cache.GrillCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CountdownCoroutine(
    scope: CoroutineScope,
    initialCount: Long,
    counter: R0_2
) {
    counter.m(initialCount)
    while (scope.isActive && counter.l() > 0L) {
        delay(1000)
        counter.m(counter.l() - 1L)
        val lock = GrillCache.lock
        counter.l()
        lock.lock()
        lock.unlock()
    }
}
