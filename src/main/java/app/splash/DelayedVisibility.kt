/*
 * Sets visibleState to true after a 500 ms delay when showDelayed is true; otherwise it returns at
 * once.
 */
package app.splash

suspend fun DelayedVisibility(
    showDelayed: kotlin.Boolean,
    visibleState: androidx.compose.runtime.MutableState<kotlin.Boolean>
) {
        if ((showDelayed)) {
            kotlinx.coroutines.delay(
                500L
            )
            visibleState.value = true
        }
    }
