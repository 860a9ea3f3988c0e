/*
 * Runs a two-phase countdown. callback drops by one each second until it reaches zero, then, after
 * a 250 ms pause, remainingUntilAutoHide is decremented to zero every 2 ms.
 */
package app.ui.content2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class TimerCountdownLoop(
    val callback: MutableLongState,
    val remainingUntilAutoHide: MutableIntState
) {

    suspend fun run(scope: CoroutineScope) {
        // Count down once per second
        while (scope.isActive && callback.longValue > 0L) {
            delay(1000L)
            val prev = callback.longValue
            callback.longValue = prev - 1L
        }
        // The second phase runs only when callback ended at exactly zero, so it is skipped if
        // callback started below zero.
        if (callback.longValue == 0L) {
            delay(250L)
            while (scope.isActive && remainingUntilAutoHide.intValue > 0) {
                val prev = remainingUntilAutoHide.intValue
                remainingUntilAutoHide.intValue = prev - 1
                delay(2L)
            }
        }
    }
}
