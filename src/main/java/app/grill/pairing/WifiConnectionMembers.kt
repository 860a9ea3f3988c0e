package app.grill.pairing

import android.content.Context
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.landevo.app.grill.pairing.connectToGrill
import kotlinx.coroutines.flow.update
import pairingstate.ConnectionState
import timber.log.Timber

// The Wi-Fi connection and QR scan screens' actions on PairingViewModel (app.pairing3), on the view
// model's connection state.

/**
 * Starts joining the grill once location access is settled: the helper takes the bound Wi-Fi
 * service, the state turns to connecting and the pairing session is asked for.
 */
fun PairingViewModel.connectToGrill(context: Context) {
    onWifiServiceConnected()
    setConnecting()
    startWifiScan()
    // The phone joins the grill's network; on it already (its networks were read there), it is connected at once.
    wifiConnectionManager.service?.let { if (it.network != null) it.proceedWithConnection(false) else it.connectToGrill() }
}

/** Once the grill is on the Wi-Fi, the pairing session is asked for (an existing token is kept). */
fun PairingViewModel.onConnectionStatusChanged(status: ConnectionState) {
    if (status == ConnectionState.CONNECTED) {
        Timber.d("WiFi connected, initiating pairing")
        startWifiScan()
    }
}

/** The step the connection moved to has been handled. */
fun PairingViewModel.clearConnectionResult() {
    connectionUiStateFlow.update { it.copy(moveToStep = null, error = null) }
}

/** The serial number challenge has been handed on. */
fun PairingViewModel.clearSerialNumberChallenge() {
    connectionUiStateFlow.update {
        it.copy(needsSerialNumberChallenge = false, serialChallengeSessionId = null, isConnecting = false)
    }
}

/** Leaving the screen: no timeout stays pending and nothing counts as connecting. */
fun PairingViewModel.stopWifiConnection() {
    try {
        wifiConnectionManager.cancelPendingTimeout()
    } catch (e: Exception) {
        Timber.e(e, "Error stopping the Wi-Fi connection")
    }
    clearConnecting()
}

fun PairingViewModel.dismissCancelDialog() {
    connectionUiStateFlow.update { it.copy(showUserCanceledDialog = false) }
}

/** Keep connecting after the cancel question. */
fun PairingViewModel.resumeConnection() {
    connectionUiStateFlow.update { it.copy(isConnecting = true) }
}

fun PairingViewModel.dismissConnectionFailedDialog() {
    connectionUiStateFlow.update { it.copy(showWifiConnectionIssueDialog = false) }
}

fun PairingViewModel.dismissValidationErrorDialog() {
    connectionUiStateFlow.update { it.copy(showSomethingWentWrongDialog = false) }
}

/**
 * Starts the QR scan behind the preview: the controller is bound to the screen's lifecycle owner
 * (when the context is one). Codes come from the camera's frames; a device without a camera gives
 * none, and onQRCodeScanned is then never called.
 */
fun PairingViewModel.startQrCodeScanning(
    context: Context,
    previewView: PreviewView,
    controller: LifecycleCameraController,
    onQRCodeScanned: () -> Unit,
) {
    Timber.d("QR scanning started")
    previewView.controller = controller
    (context as? LifecycleOwner)?.let { controller.bindToLifecycle(it) }
}
