package app.pairing4

import android.os.Handler
import android.os.Looper
import app.grill.pairing.PairingViewModel
import app.pairing.actions.PairingEventHandler
import app.pairing.actions.WifiServiceDisposable
import app.ui.pairing.PairingEffectHandler
import com.landevo.app.grill.pairing.compose.state.ConnectionUiState
import com.landevo.app.grill.pairing.compose.state.FormFieldState
import com.landevo.app.grill.pairing.model.BleGrillIdentifiedNetwork
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.grill.pairing.model.PairingSession
import errors.ErrorType
import kotlinx.coroutines.flow.update
import pairing2.ServiceMode
import pairingstate.ConnectionState
import timber.log.Timber

/*
 * The pairing view model's actions that the Wi-Fi connection screens (PairingScreens.kt) call,
 * written over the view model's state flows, services and the pairing session.
 */

/**
 * Over BLE the grill's networks come through the Wi-Fi service bound in choose-wifi mode, and
 * onScanComplete runs each time they have been read. Without BLE the choose-wifi effect
 * (PairingEffectHandler kind 3) binds the Wi-Fi service, which reads the networks from the grill on
 * its own network; the rescan callback (PairingEventHandler 14) then runs onScanComplete.
 */
fun PairingViewModel.startNetworkScan(useBle: Boolean, onScanComplete: () -> Unit) {
    if (useBle) {
        bindWifiService(onScanComplete)
    } else {
        PairingEffectHandler(this, false, onScanComplete, 3).invoke(null)
        // Posted after the binding, whose connection hands the manager the service.
        Handler(Looper.getMainLooper()).post {
            wifiConnectionManager.service?.scanNetworks(PairingEventHandler(this, 14))
        }
    }
}

/** Unbinds what startNetworkScan bound for the same mode; a failure to unbind is only logged. */
fun PairingViewModel.stopNetworkScan(useBle: Boolean) {
    if (useBle) {
        try {
            Timber.i("unbindWifiServiceForChooseWifi called")
            wifiConnectionManager.unbindWifiService(ServiceMode.CHOOSE_WIFI)
        } catch (e: Exception) {
            Timber.e(e, "Error unbinding WifiService")
        }
    } else {
        WifiServiceDisposable(false, this, 1).dispose()
    }
}

/**
 * Scans again with the callback of the running scan; the loading flag is cleared when the grill
 * reports the rescan done. Does nothing without BLE or without a running scan.
 */
fun PairingViewModel.rescanNetworks(useBle: Boolean) {
    val onScanComplete = scanCallback ?: return
    if (!useBle) return
    connectionUiStateFlow.update { it.copy(isNetworkScanLoading = true) }
    stopNetworkScan(useBle)
    startNetworkScan(useBle, onScanComplete)
}

/** The chosen network becomes the home network the grill joins. */
fun PairingViewModel.selectNetwork(network: WifiNetworkUiModel) {
    PairingSession.homeWifiSsid = network.name
    PairingSession.securityType = network.securityType
    pairingUiStateFlow.update {
        it.copy(
            selectedWifiNetwork = BleGrillIdentifiedNetwork(network.name, network.rssiLevel, network.securityType),
            homeWifiSsid = network.name,
        )
    }
}

/** Marks the connection step as entered. */
fun PairingViewModel.startConnection() {
    connectionUiStateFlow.update { it.copy(isConnectionStarted = true) }
}

/** Home Wi-Fi password; eight characters or more count as valid. */
fun PairingViewModel.onPasswordChange(value: String) {
    PairingSession.homeWifiPassword = value
    pairingUiStateFlow.update {
        it.copy(homeWifiPassword = FormFieldState(value, null, value.length >= 8))
    }
}

/**
 * Starts joining the grill to the selected home network: over BLE by writing to the grill, else
 * through the Wi-Fi pairing session.
 */
fun PairingViewModel.connect(useBle: Boolean) {
    PairingSession.homeWifiPassword = pairingUiStateFlow.value.homeWifiPassword.value
    if (useBle) {
        startBleGrillPairing()
    } else {
        setConnecting()
        startWifiScan()
    }
}

/** Cleared before navigating to the serial number entry, so it is not taken again. */
fun PairingViewModel.clearSerialNumberRequired() {
    connectionUiStateFlow.update { it.copy(needsSerialNumberChallenge = false) }
}

/** The serial challenge was seen; the serial number entry follows through needsSerialNumberChallenge. */
fun PairingViewModel.onSerialChallengeConfirmed() {
    connectionUiStateFlow.update { it.copy(serialChallengeSessionId = null) }
}

/** Puts the Wi-Fi connection back to idle without an error. */
fun PairingViewModel.clearConnectionError() {
    connectionUiStateFlow.update { it.copy(wifiConnectionState = ConnectionState.IDLE, error = null) }
}

/** Drops all connection state before leaving the flow. */
fun PairingViewModel.resetConnection() {
    connectionUiStateFlow.value = ConnectionUiState()
}

/** The link flow is the LINK_AC_SAMUS controller's; it is recorded as the selected controller. */
fun PairingViewModel.setLinkVerticalFlow(isLinkVerticalFlow: Boolean) {
    if (isLinkVerticalFlow) {
        pairingUiStateFlow.update { it.copy(selectedController = ControllerType.LINK_AC_SAMUS) }
    }
}

/** The grill is on the home network. */
val ConnectionState.isConnected: Boolean
    get() = this == ConnectionState.CONNECTED || this == ConnectionState.SUCCESS

/** The error a failed Wi-Fi connection shows: a bad setup needs a restart, others a new try. */
val ConnectionState.errorType: ErrorType?
    get() = when (this) {
        ConnectionState.VALIDATION_FAILED -> ErrorType.GRILL_SETUP
        ConnectionState.ERROR, ConnectionState.ERROR_GENERAL, ConnectionState.ERROR_WIFI_TIMEOUT,
        ConnectionState.ERROR_WIFI_CANCELED, ConnectionState.WIFI_FAILED, ConnectionState.CONNECTION_LOST ->
            ErrorType.WIFI_CONNECTION
        else -> null
    }
