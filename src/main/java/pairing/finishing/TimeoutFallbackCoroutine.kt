/*
 * Waits 90 seconds, then marks the grill as connected for finishing, but only if that flag is
 * still false at that moment.
 */
package pairing.finishing

import app.grill.pairing.PairingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Timeout fallback - if grill doesn't connect in 90s, proceed anyway
 */
internal suspend fun timeoutFallback(viewModel: PairingViewModel) {
    delay(90000) // 90 seconds
    val connectionState = viewModel.connectionUiStateFlow
    if (!connectionState.value.isGrillConnectedForFinishing) {
        Timber.j("Finishing up timeout reached, proceeding anyway")
        // update retries its copy against the latest value, so other fields changed concurrently
        // are kept.
        connectionState.update { state ->
            state.copy(isGrillConnectedForFinishing = true)
        }
    }
}
