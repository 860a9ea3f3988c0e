package app.ui.content2

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedInvoker(
    val isAutoHideCelsius: () -> Unit,
    val isAutoHideInstructions: () -> Unit,
    val isSmokeActive: State<Boolean>
) {
    // Runs both callbacks after ten seconds while the flag is set
    suspend fun run(scope: CoroutineScope) {
        // The flag is read once, before the wait, so the callbacks still run if it turns false
        // during the ten seconds.
        if (isSmokeActive.value) {
            delay(10000L)
            isAutoHideCelsius()
            isAutoHideInstructions()
        }
    }
}
