/*
 * When blink is true, reports false, waits 100 ms, then reports true; otherwise does nothing.
 */
package app.pairing2

import kotlinx.coroutines.delay

class BlinkEffect(
    private val blink: Boolean,
    private val onToggle: (Boolean) -> Unit
) {

    suspend fun animate() {
        if (blink) {
            onToggle(false)
            delay(100L)
            onToggle(true)
        }
    }
}
