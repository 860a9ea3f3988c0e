package app.pairing2

import androidx.compose.runtime.O0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Simple animation loop that rotates an [O0] between 0..359 while [scope] remains active.
 *
 * Behavior:
 * - Loops while the coroutine scope is active.
 * - Increments angleState by 1 and wraps with modulo 360.
 * - Suspends 1 ms between increments.
 */
suspend fun RotateAnimationCoroutine(
    angleState: O0,
    scope: CoroutineScope
) {
    // Rotate continuously while the scope is still active.
    while (scope.isActive) {
        // This wraps at 360, so 359 becomes 0 and the angle stays within 0..359.
        angleState.m((angleState.l() + 1) % 360)
        // delay is cancellable, so cancelling the scope also ends the loop here, not only at the
        // isActive check.
        delay(1L)
    }
}
