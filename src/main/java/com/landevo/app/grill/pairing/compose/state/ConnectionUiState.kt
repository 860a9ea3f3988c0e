package com.landevo.app.grill.pairing.compose.state

import pairingstate.ConnectionState
import pairingstate.BleConnectionStatus
import pairing.status.SetupError

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Wi-Fi connection state of the pairing flow.
 *
 * Covers the controller connection flow (connect, challenge, finishing,
 * naming, reconnect) plus BLE pairing progress.
 */
@Parcelize
data class ConnectionUiState(
    // Wi-Fi connection core
    val isConnecting: Boolean = false,
    val currentStep: ConnectionState = ConnectionState.IDLE,
    val progress: Float = 0f,
    val statusMessage: String = "",
    val error: String? = null,
    val wifiConnectionState: ConnectionState = ConnectionState.IDLE,
    val isWifiServiceBound: Boolean = false,
    val isBleServiceBound: Boolean = false,

    // Wi-Fi connection dialogs
    val showUserCanceledDialog: Boolean = false,
    val showSomethingWentWrongDialog: Boolean = false,
    val showWifiConnectionIssueDialog: Boolean = false,
    val showGrillDisconnectedDialog: Boolean = false,
    val showWrongPasswordDialog: Boolean = false,
    val showCouldNotReconnectDialog: Boolean = false,

    // Home-Wi-Fi reconnection
    val homeWifiPassword: String = "",
    val isPasswordError: Boolean = false,
    val isConnectingToHomeWifi: Boolean = false,
    val isReconnectedToHome: Boolean = false,

    // Finishing up and naming
    val isNetworkScanLoading: Boolean = false,
    val isRescanWritten: Boolean = false,
    val isGrillConnectedForFinishing: Boolean = false,
    val isFinishingUpComplete: Boolean = false,
    val isNamingGrill: Boolean = false,
    val showUnableToNameGrillDialog: Boolean = false,
    val grillNamingSuccess: Boolean = false,

    // Misc shared
    val pairingStatusText: String = "",
    val moveToStep: Int? = null,
    val needsSerialNumberChallenge: Boolean = false,
    val serialChallengeSessionId: String? = null,
    val isWifiHelperInitialized: Boolean = false,

    // BLE pairing
    val bleConnectionState: BleConnectionStatus = BleConnectionStatus.IDLE,
    val isBleHelperInitialized: Boolean = false,
    val blePairingStatusText: String = "",
    val bleConnectionFailed: Boolean = false,
    val isGrillConnectionTimedOut: Boolean = false,

    // Bluetooth setup
    val isConnectionStarted: Boolean = false,
    val isSetupStarted: Boolean = false,
    val setupError: SetupError? = null
) : Parcelable
