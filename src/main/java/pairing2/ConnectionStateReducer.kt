package pairing2

import com.landevo.app.grill.pairing.compose.state.ConnectionUiState

/**
 * A ConnectionUiState transform that the Wi-Fi helper hands to its PairingFlow, picked by [role]:
 * 0 marks the Wi-Fi helper as set up (its location client made).
 */
class ConnectionStateReducer(private val role: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        // role 0 is the only one made
        return (state as ConnectionUiState).copy(isWifiHelperInitialized = true)
    }
}
