/*
 * Waits 20 seconds, then reports a failed association with a null error unless the picker, a
 * connection attempt or a GATT connection is active.
 */
package app.grill.pairing

import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun pairingTimeout(viewModel: PairingViewModel) {
    delay(20_000)
    val state = viewModel.bluetoothUiStateFlow.value
    if (!state.isPickerShowing && !state.isAttemptingConnection && !state.isGattConnected) {
        Timber.j("Search for grill timed out after 20000ms")
        viewModel.onAssociationFailed(null)
    }
}
