/*
 * Advances angleState by one degree per step, wrapping 359 to 0, and waits 1 ms between steps
 * until the scope is no longer active.
 */
package app.pairing2

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RotationLoop(
    private val angleState: MutableIntState
) {

    suspend fun CoroutineScope.rotate() {
        while (isActive) {
            angleState.intValue = (angleState.intValue + 1) % 360
            delay(1L)
        }
    }
}
