package pairing

import android.os.Handler
import android.os.Looper
import app.grill.pairing.PairingViewModel
import app.network.foundation.FoundationApi
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.pairing.serial_number.respondToSerialNumberChallenge
import com.landevo.app.segment.GrillPairSegment
import kotlinx.coroutines.flow.update
import pairing2.PairingCallback

/**
 * The serial number step of the Compose pairing flow on the pairing view model: the grill's
 * serial number answers the pairing session's serial number challenge.
 */

/** Records the screen view and starts from the serial the caller has (scanned or empty). */
fun PairingViewModel.onSerialNumberScreenShown(serialNumber: String) {
    GrillPairSegment.trackEnterSerialNumberViewed()
    if (serialNumber.isNotEmpty()) setSerialNumber(serialNumber)
}

fun PairingViewModel.onSerialNumberChanged(serialNumber: String) {
    setSerialNumber(serialNumber)
}

/**
 * Sends the serial number for the session's challenge. The pairing token it gives is kept for the
 * pairing (and handed to the Bluetooth grill); a wrong serial sets the field's error to "incorrect".
 */
fun PairingViewModel.verifySerialNumber(serialNumber: String, onVerified: () -> Unit, onTooManyAttempts: () -> Unit) {
    val sessionId = connectionUiStateFlow.value.serialChallengeSessionId
    if (sessionId.isNullOrEmpty() || serialNumber.isBlank()) return
    GrillPairSegment.trackEnterSerialNumberEnterSelected()
    connectionUiStateFlow.update { it.copy(isConnecting = true) }
    FoundationApi.respondToSerialNumberChallenge(
        challengeSessionId = sessionId,
        serialNumber = serialNumber,
        onSuccess = { token ->
            PairingSession.pairingTokenForNewPairing = token
            PairingSession.serialNumber = serialNumber.trim()
            // Over Bluetooth the grill waits for the token: it is written to the grill next (a controller without
            // Bluetooth gets it with the home network, over Wi-Fi).
            if (PairingSession.controllerType.hasBle()) {
                bleConnectionHelper?.let { it.isPairingTokenWritten = false; PairingCallback(it, 0).invoke(token) }
            }
            connectionUiStateFlow.update { it.copy(isConnecting = false, needsSerialNumberChallenge = false) }
            // The answer comes on the network thread; the next step is navigated to on the main thread.
            Handler(Looper.getMainLooper()).post { onVerified() }
        },
        onFailure = {
            GrillPairSegment.screenIncorrectSerialNumber()
            connectionUiStateFlow.update { it.copy(isConnecting = false) }
            pairingUiStateFlow.update { it.copy(serialNumber = it.serialNumber.copy(error = "incorrect", isValid = false)) }
        },
        onTooManyAttempts = {
            connectionUiStateFlow.update { it.copy(isConnecting = false) }
            onTooManyAttempts()
        }
    )
}

fun PairingViewModel.clearSerialNumberError() {
    pairingUiStateFlow.update { it.copy(serialNumber = it.serialNumber.copy(error = null)) }
}
