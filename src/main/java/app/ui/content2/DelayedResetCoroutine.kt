/*
 * Sets visible to false after three seconds unless cancelled first.
 */
package app.ui.content2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DelayedResetCoroutine(visible: MutableState<Boolean>) {
    delay(3000)
    visible.value = false
}
