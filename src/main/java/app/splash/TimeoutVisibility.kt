/*
 * When visibleState is still false, waits 3 s and then calls onTimeout. The state is read only
 * once, before the wait, so a change during the wait does not stop the call.
 */
package app.splash

suspend fun TimeoutVisibility(
    onTimeout: () -> kotlin.Unit,
    visibleState: androidx.compose.runtime.MutableState<kotlin.Boolean>
) {
        if (!(visibleState.value)) {
            kotlinx.coroutines.delay(
                3000L
            )
            onTimeout.invoke()
        }
    }
