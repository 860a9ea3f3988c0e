/*
 * Waits 200 ms, then calls onComplete and hides by setting visible false; if cancelled during the
 * wait, neither step runs.
 */
package app.grill.actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun DelayedCallbackCoroutine(
    onComplete: () -> Unit,
    visible: MutableState<Boolean>,
) {
    delay(200L)
    onComplete()
    visible.value = false
}
