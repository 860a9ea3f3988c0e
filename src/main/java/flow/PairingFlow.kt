package flow

import com.landevo.app.grill.pairing.compose.state.ConnectionUiState
import pairingstate.ConnectionState

/**
 * The Wi-Fi pairing helper's line back to the pairing view model, beside BlePairingHelper's
 * BleScanner: handler takes the connection state updates (a ConnectionUiState transform) that the
 * Wi-Fi steps produce.
 */
class PairingFlow(@JvmField val handler: (Any?) -> Any?) {
    companion object {
        /**
         * Ends a Wi-Fi connection attempt that has no service left to disconnect: no longer
         * connecting, and the Wi-Fi state back to idle.
         */
        @JvmStatic
        fun finish(flow: PairingFlow) {
            flow.handler.invoke { state: ConnectionUiState ->
                state.copy(isConnecting = false, wifiConnectionState = ConnectionState.IDLE)
            }
        }
    }
}
