package pairing2

import com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill.ConnectToGrillContract
import com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill.ConnectToWifiGrillPresenter
import com.landevo.app.grill.pairing.compose.state.ConnectionUiState
import com.landevo.app.grill.pairing.model.PairingSession
import pairingstate.ConnectionState

/**
 * A pairing step that the Wi-Fi helper runs once the phone is on the grill's network
 * (WifiConnectedEffect sends kind 6 off the main thread, WifiServiceTask executes kind 1): it asks
 * the cloud for the pairing session ([WifiHelper.startPairing]) and, with its token, sends the grill
 * the home network's credentials over the grill's network as the Wi-Fi pairing presenter does
 * (ConnectToWifiGrillPresenter.sendCredentialsToGrill); both kinds do the same. A grill that takes
 * them moves the flow to the grill's internet step; a failed send is an error in the pairing state.
 */
class WifiCredentialSender(private val helper: WifiHelper, private val kind: Int) : Runnable, ConnectToGrillContract.View {
    override fun run() {
        helper.startPairing()
        val service = helper.service ?: return
        if (PairingSession.pairingTokenForNewPairing.isEmpty()) return
        ConnectToWifiGrillPresenter(this, service).sendCredentialsToGrill(0) { failure ->
            helper.pairingFlow.handler.invoke { state: ConnectionUiState ->
                if (failure) state.copy(wifiConnectionState = ConnectionState.ERROR_GENERAL)
                else state.copy(wifiConnectionState = ConnectionState.SUCCESS, moveToStep = 1)
            }
        }
    }

    override fun moveOn(step: Int) {}
    override fun exit() {}
    override fun onUnableToPair(showDialog: Boolean) {}
    override fun onWrongHomeWifiPassword() {}
}
