/*
 * Waits 3000 ms, then clears flag; cancelling the wait leaves it unchanged.
 */
package app.ui.content2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun DelayedFlagReset(
    flag: MutableState<Boolean>,
) {
    delay(3000L)
    flag.value = false
}
