/*
 * Flips visible now, then sets it to target three seconds later.
 */
package app.ui.content2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun BlinkToggleCoroutine(visible: MutableState<Boolean>, target: Boolean) {
    visible.value = !visible.value
    delay(3000)
    visible.value = target
}
