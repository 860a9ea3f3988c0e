package com.landevo.app.grill.pairing.compose.state

import pairingstate.BluetoothConnectionState

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Bluetooth / Companion-Device-Manager state of the pairing flow.
 */
@Parcelize
data class BluetoothUiState(
    val isScanning: Boolean = false,
    val connectionState: BluetoothConnectionState? = BluetoothConnectionState.DISCONNECTED,
    val isGattConnected: Boolean = false,
    val isAttemptingConnection: Boolean = false,
    val isAssociationInProgress: Boolean = false,
    val isPickerShowing: Boolean = false,
    val isWifiScanComplete: Boolean = false,
    val isServiceBound: Boolean = false,
    val showCantFindGrillDialog: Boolean = false,
    val showSomethingWentWrongDialog: Boolean = false,
    val showUserCanceledDialog: Boolean = false,
    val showGrillDisappearedDialog: Boolean = false
) : Parcelable
