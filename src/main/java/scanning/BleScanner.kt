package scanning

import com.landevo.app.grill.pairing.compose.state.ConnectionUiState
import pairingstate.BleConnectionStatus
import timber.log.Timber

/**
 * The BLE pairing helper's line back to the pairing view model: onEvent takes the connection state
 * updates (a ConnectionUiState transform) that the BLE steps produce.
 */
class BleScanner(@JvmField val onEvent: (Any?) -> Any?) {

    /**
     * The pairing session request failed; the BLE pairing fails with the server's message.
     */
    fun onPairingSessionFailed(message: String?) {
        Timber.e("Pairing session request failed: $message")
        onEvent { state: ConnectionUiState ->
            state.copy(bleConnectionState = BleConnectionStatus.FAILED, error = message)
        }
    }
}
