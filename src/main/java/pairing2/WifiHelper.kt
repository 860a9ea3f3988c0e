package pairing2

import android.app.Application
import android.location.Location
import app.network.foundation.FoundationApi
import com.google.android.gms.location.FusedLocationProviderClient
import com.landevo.app.grill.pairing.WifiService
import com.landevo.app.grill.pairing.compose.state.ConnectionUiState
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.network.foundation.model.PairingSessionsRequest
import com.landevo.app.util.BackgroundExecutors
import flow.PairingFlow
import pairingstate.ConnectionState
import timber.log.Timber

/**
 * The Wi-Fi pairing helper, beside BlePairingHelper: with the phone's last location (or none) it
 * asks for a pairing session for the grill. State changes go to [pairingFlow] as
 * ConnectionUiState transforms.
 */
class WifiHelper(
    val application: Application,
    @JvmField val pairingFlow: PairingFlow
) {
    var service: WifiService? = null

    @Suppress("UNCHECKED_CAST")
    val locationClient: FusedLocationProviderClient by lazy(WifiServiceFactory(this, 0) as () -> FusedLocationProviderClient)

    /**
     * A failed location lookup is only logged: the session is then requested without coordinates.
     */
    fun handleLocation(location: Location?, error: Exception?) {
        if (error != null) {
            Timber.e(error, "Last location lookup failed")
        }
        requestPairingSession(location?.latitude, location?.longitude)
    }

    /**
     * An existing token is reused. A serial number challenge leaves its session id in the state for
     * the serial number step.
     */
    fun requestPairingSession(latitude: Double?, longitude: Double?) {
        if (PairingSession.pairingTokenForNewPairing.isNotEmpty()) {
            return
        }
        FoundationApi.requestPairing(
            PairingSessionsRequest(PairingSession.grillUUID, latitude, longitude),
            { },
            { token -> PairingSession.pairingTokenForNewPairing = token },
            { error ->
                Timber.e(error, "Pairing session request failed")
                pairingFlow.handler.invoke { state: ConnectionUiState ->
                    state.copy(wifiConnectionState = ConnectionState.ERROR_GENERAL, error = error?.message)
                }
            },
            { sessionId ->
                pairingFlow.handler.invoke { state: ConnectionUiState ->
                    state.copy(needsSerialNumberChallenge = true, serialChallengeSessionId = sessionId)
                }
            }
        )
    }

    /** Starts the pairing session request, without the phone's location. */
    fun startPairing() {
        requestPairingSession(null, null)
    }

    /** Runs a pairing step (a WifiCredentialSender) on the calling thread; what it throws reaches the caller. */
    fun execute(task: Runnable) {
        task.run()
    }

    /** Runs a pairing step (a WifiCredentialSender) on a background executor. */
    fun send(task: Runnable) {
        BackgroundExecutors.createExecutor().execute(task)
    }
}
