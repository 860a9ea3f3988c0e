/*
 * Keeps the grill pairing screens' state in separate StateFlows for the pairing form, Bluetooth,
 * connection, Wi-Fi list, error and companion chooser, and exposes a read-only view of each. UI
 * actions and helper callbacks mostly copy a few fields into one flow with update, while
 * resetStates swaps in fresh defaults. Data that lasts the whole session lives in the
 * PairingSession object rather than here, so startPairing and resetStates call clearAllData on it
 * first. The class also logs pairing analytics, creates Bluetooth and Wi-Fi helpers lazily, binds
 * WifiService, asks for a location before a Wi-Fi scan, and turns companion association failures
 * into dialogs with a retry count. onCleared cancels the scan job, disposes subscriptions and
 * releases helpers and services.
 */
package app.grill.pairing

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.GrillFlowSubtype
import app.cms.RepositoryHolder
import app.helpers.PairingHelpers
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.grill.pairing.model.PairingSession
import app.pairing.actions.PairingEventHandler
import app.pairing.ui2.PairingAction2
import app.pairing3.PairingFormInitializer
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.pairing.WifiService
import com.landevo.app.grill.pairing.compose.state.BluetoothUiState
import com.landevo.app.grill.pairing.compose.state.ConnectionUiState
import com.landevo.app.grill.pairing.compose.state.FormFieldState
import com.landevo.app.grill.pairing.compose.state.PairingState
import com.landevo.app.grill.pairing.compose.state.PairingUiState
import com.landevo.app.util.Preferences
import pairing2.BlePairingHelper
import pairing2.BleState
import pairing2.BluetoothReceiverManager
import pairing2.PairingCallbacks
import pairing2.ServiceEventListener
import pairing2.ServiceMode
import pairing2.WifiConnectionManager
import pairing2.WifiHelper
import coordinator.FlowCoordinator
import flow.PairingFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import scanning.BleScanner
import app.ui.controller.ContentController
import pairingstate.BleConnectionStatus
import pairingstate.BluetoothConnectionState
import pairingstate.ConnectionState as WifiConnectionStatus
import timber.log.Timber

/**
 * Implements PairingCallbacks and ServiceEventListener, and passes itself to each PairingAction2
 * and PairingEventHandler below together with a number that the receiving object gets as it
 * stands.
 */
class PairingViewModel(
    application: Application
) : AndroidViewModel(application),
    PairingCallbacks,
    ServiceEventListener {

    companion object {

        /**
         * Callable without an instance: reads PairingSession and the application's WifiManager,
         * then sends one "Grill Pairing Entry" event with whatever values are present.
         */
        internal fun logPairingEntry() {

            val properties = hashMapOf<String, Any>(
                "flow_type" to "grill_pairing",
            )

            // Empty ids are left out of the event instead of being sent as empty strings, so a
            // grillId of "" produces no grill_id key.
            if (PairingSession.grillId.isNotEmpty()) {
                properties["grill_id"] = PairingSession.grillId
            }

            if (PairingSession.grillDeviceTypeId.isNotEmpty()) {
                properties["grill_device_type_id"] = PairingSession.grillDeviceTypeId
            }

            // Added only when the session holds a strength, converted with toInt so the event
            // carries an Int.
            PairingSession.grillWifiStrength?.let { rssi ->
                properties["grill_wifi_strength"] = rssi.toInt()
            }

            // The safe cast gives null instead of throwing, and then the home strength is simply
            // left out of the event.
            val wifiManager =
                GarrerixApplication.instance.getSystemService(
                    Context.WIFI_SERVICE
                ) as? WifiManager

            // The RSSI of the phone's current network, reported in dBm.
            wifiManager?.connectionInfo?.rssi?.let { rssi ->
                properties["home_wifi_strength"] = rssi
            }

            AnalyticsTracker.trackEvent(
                "Grill Pairing Entry",
                properties
            )
        }

    }

    private val requestHelper =
        RepositoryHolder()

    /**
     * Disposed in onCleared together with pendingDisposables.
     */
    val disposables =
        io.reactivex.disposables.CompositeDisposable()

    /**
     * This flow is public and writable, and the Java form jobs also reach it through
     * pairingStateFlow; pairingUiState below shows the same values but cannot be written through.
     */
    val pairingUiStateFlow =
        MutableStateFlow(PairingUiState())

    val pairingUiState = pairingUiStateFlow.asStateFlow()

    /** The same flow, for the Java form jobs. */
    @JvmField
    val pairingStateFlow = pairingUiStateFlow

    val bluetoothUiStateFlow =
        MutableStateFlow(BluetoothUiState())

    val bluetoothUiState = bluetoothUiStateFlow.asStateFlow()

    val connectionUiStateFlow =
        MutableStateFlow(ConnectionUiState())

    val connectionUiState = connectionUiStateFlow.asStateFlow()

    /**
     * Starts empty; resetStates does not clear it.
     */
    val wifiListStateFlow =
        MutableStateFlow<List<ContentController>>(emptyList())

    val wifiListState = wifiListStateFlow.asStateFlow()

    private val errorStateFlow =
        MutableStateFlow<String?>(null)

    val errorState = errorStateFlow.asStateFlow()

    /** The companion device manager's chooser for a grill it found, until it has been shown. */
    val intentSenderStateFlow =
        MutableStateFlow<android.content.IntentSender?>(null)

    val intentSender = intentSenderStateFlow.asStateFlow()

    /**
     * The helper is built on first access to bluetoothHelper, and the getter casts the lazy value
     * with as, so it must be a BluetoothReceiverManager. Reading it in onCleared creates it if
     * nothing has used it yet.
     */
    private val bluetoothHelperDelegate =
        lazy(PairingAction2(this, 19))

    val bluetoothHelper: BluetoothReceiverManager
        get() = bluetoothHelperDelegate.value as BluetoothReceiverManager

    /**
     * Same pattern as the Bluetooth helper: created on first read of wifiConnectionManager and
     * cast to WifiConnectionManager.
     */
    private val wifiConnectionManagerDelegate =
        lazy(PairingAction2(this, 20))

    val wifiConnectionManager: WifiConnectionManager
        get() = wifiConnectionManagerDelegate.value as WifiConnectionManager

    @JvmField
    var wifiHelper: WifiHelper? = null

    val bleScanner =
        BleScanner(
            PairingEventHandler(this, 15)
        )

    /**
     * Handed to WifiHelper when onWifiServiceConnected creates it.
     */
    private val bleScanCoordinator =

        PairingFlow(

            PairingEventHandler(this, 16)

        )

    /**
     * Every use in this class goes through ?. or let, so those calls are skipped while it is null.
     */
    var bleConnectionHelper: BlePairingHelper? = null

    val pendingDisposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Set by bindWifiService to the caller's completion callback.
     */
    var scanCallback: (() -> Unit)? = null

    /**
     * Cancelled by onCleared, onAssociationFailed and disconnectBluetooth.
     */
    var scanJob: Job? = null

    /**
     * Runs in viewModelScope, so its coroutines end when the view model is cleared; its three
     * callbacks are PairingAction2 instances bound to this view model.
     */
    val flowCoordinator =
        FlowCoordinator(
            scope = viewModelScope,
            onShowGrillNotConnectedToWifi = PairingAction2(this, 21),
            onPasswordError = PairingAction2(this, 22),
            onPairingStatus = PairingAction2(this, 23)
        )

    /**
     * Seeds westwoodEnabled from Preferences; resetStates does the same so that a reset keeps the
     * stored preference.
     */
    init {
        // Initialize Westwood enabled state from preferences
        pairingUiStateFlow.update {
            it.copy(
                westwoodEnabled = Preferences.westwoodEnabled
            )
        }
    }

    /* ---------------- Actions ---------------- */

    fun setBluetoothScanning(value: Boolean) {

        // update reapplies the lambda if another thread changed the value in between, so each
        // lambda here only copies fields and has no side effects.
        bluetoothUiStateFlow.update {

            it.copy(
                isScanning = value
            )

        }

    }

    /**
     * Writes isBleServiceBound on the connection flow, not on the Bluetooth flow.
     */
    fun setBleConnected(value: Boolean) {

        connectionUiStateFlow.update {

            it.copy(
                isBleServiceBound = value
            )

        }

    }

    /**
     * Clears the session, stores the controller type and resets the pairing state to Idle, then
     * logs "Grill Pairing Started" only for the four mapped controller types.
     */
    fun startPairing(
        type: ControllerType
    ) {

        PairingSession.clearAllData()

        PairingSession.controllerType = type

        pairingUiStateFlow.update {

            it.copy(

                selectedController = type,

                pairingState = PairingState.Idle

            )

        }

        // Read after clearAllData, so it holds whatever that call leaves in place; an empty value
        // is left out of the event.
        val deviceTypeId =
            PairingSession.grillDeviceTypeId

        // For any other controller type, return exits the whole method after the state update, so
        // no event is sent.
        val flowSubtype =
            when (type) {

                ControllerType.WESTWOOD ->
                    GrillFlowSubtype.WESTWOOD

                ControllerType.GOOEY ->
                    GrillFlowSubtype.GOOEY

                ControllerType.LINK_AC_SAMUS ->
                    GrillFlowSubtype.LINK_AC_SAMUS

                ControllerType.MAJORA ->
                    GrillFlowSubtype.MAJORA

                else -> return

            }

        val properties = hashMapOf<String, Any>(
            "flow_type" to "grill_pairing",
            "flow_subtype" to flowSubtype.value
        )

        if (deviceTypeId.isNotEmpty()) {
            properties["grill_device_type_id"] = deviceTypeId
        }

        PairingSession.grillWifiStrength?.let { rssi ->
            properties["grill_wifi_strength"] = rssi.toInt()
        }

        val wifiManager =
            GarrerixApplication.instance.getSystemService(
                Context.WIFI_SERVICE
            ) as? WifiManager

        wifiManager?.connectionInfo?.rssi?.let { rssi ->
            properties["home_wifi_strength"] = rssi
        }

        AnalyticsTracker.trackEvent(
            "Grill Pairing Started",
            properties
        )

    }
    /* --------------------------------------------------
        UI ACTIONS
    -------------------------------------------------- */

    fun startBleGrillPairing() {
        timber.log.Timber.d(
            "startBleGrillPairing - bleGrillConnectionHelper: $bleConnectionHelper"
        )
        // The state switches to CONNECTING before the helper is called; when bleConnectionHelper
        // is null, the call is skipped.
        connectionUiStateFlow.update {
            it.copy(
                bleConnectionState = BleConnectionStatus.CONNECTING
            )
        }
        bleConnectionHelper?.connectToGrill2()
    }

    /**
     * Gets the last known location when fine or coarse location is granted, and in every path ends
     * in one handleLocation call.
     */
    fun startWifiScan() {

        // Without a WifiHelper, meaning onWifiServiceConnected has not run yet, no scan starts.
        val helper = wifiHelper ?: return

        val context = helper.application

        val hasFineLocation =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        val hasCoarseLocation =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        // Without any location permission, continue without a location
        if (!hasFineLocation && !hasCoarseLocation) {

            // With neither permission granted, the scan goes on with no location and no error.
            helper.handleLocation(null, null)

            return

        }

        // Exactly one of the two listeners runs: success passes the location, failure passes the
        // error.
        helper.locationClient.lastLocation
            .addOnSuccessListener { location -> helper.handleLocation(location, null) }
            .addOnFailureListener { error -> helper.handleLocation(null, error) }

    }

    /**
     * Stores the callback, puts the manager in CHOOSE_WIFI mode, then starts and binds WifiService
     * and listens for its disconnect broadcast.
     */
    fun bindWifiService(
        onScanComplete: () -> Unit
    ) {

        timber.log.Timber.i(
            "bindWifiServiceForChooseWifi called, setting callback"
        )

        scanCallback = onScanComplete

        val wifiConnection = wifiConnectionManager

        wifiConnection.wifiMode = ServiceMode.CHOOSE_WIFI

        val context = wifiConnection.application

        val intent = Intent(context, WifiService::class.java)

        // Starting the service before binding keeps it running after an unbind, until it is
        // stopped.
        context.startService(intent)

        // The same sessionIdCallback is stored as the connection and used as the ServiceConnection
        // for the bind.
        wifiConnection.connection = wifiConnection.sessionIdCallback

        context.bindService(intent, wifiConnection.sessionIdCallback, Context.BIND_IMPORTANT)

        val filter = IntentFilter("com.garrerix.wifi.ACTION_WIFI_DISCONNECTED")

        wifiConnection.registerReceiver(wifiConnection.sessionIdReceiver, filter)

        timber.log.Timber.d("WiFi service bound for choose wifi")

    }

    /**
     * Stores the value uppercased and clears any earlier error; it is valid only at exactly four
     * characters, so "ab12" becomes "AB12" and is valid, while "ab1" is not.
     */
    fun setPin(value: String) {

        pairingUiStateFlow.update {

            it.copy(

                grillPassword =

                    FormFieldState(

                        value = value.uppercase(),

                        error = null,

                        isValid = value.length == 4

                    )

            )

        }

    }

    /**
     * Same four-character rule as setPin, but the value is stored in the grillSsid field.
     */
    fun setPinConfirmation(value: String) {

        pairingUiStateFlow.update {

            it.copy(

                grillSsid =

                    FormFieldState(

                        value = value.uppercase(),

                        error = null,

                        isValid = value.length == 4

                    )

            )

        }

    }

    /**
     * Stored in grillUuid; it counts as valid once it is not empty, so "  " passes here, unlike
     * setSerialNumber, which uses isNotBlank.
     */
    fun setDeviceName(value: String) {

        pairingUiStateFlow.update {

            it.copy(

                grillUuid =

                    FormFieldState(

                        value = value.uppercase(),

                        error = null,

                        isValid = value.isNotEmpty()

                    )

            )

        }

    }

    fun setSerialNumber(value: String) {

        pairingUiStateFlow.update {

            it.copy(

                serialNumber =

                    FormFieldState(

                        value = value.uppercase(),

                        error = null,

                        isValid = value.isNotBlank()

                    )

            )

        }

    }

    /**
     * Changes only the error of the password field and keeps its value and validity: true sets
     * "incorrect" and false clears it.
     */
    fun setPasswordError(value: Boolean) {

        pairingUiStateFlow.update {

            it.copy(

                grillPassword =

                    it.grillPassword.copy(

                        error = if (value) {

                            "incorrect"

                        } else null

                    )

            )

        }

    }

    /** Shows the manual serial entry's step with this ordinal (see ManualEntryStep). */
    fun showStep(step: Int) = setProgress(step)

    /**
     * No range check is made; the value is stored as given.
     */
    fun setProgress(value: Int) {

        pairingUiStateFlow.update {

            it.copy(
                manualEntryStep = value
            )

        }

    }

    /**
     * Seeds the manual serial entry with the given values that are not empty, opens an edit on the
     * summary and clears the codes' errors (PairingFormInitializer).
     */
    fun initManualEntry(first: String, second: String, third: String, isEditing: Boolean) {
        // Runs in viewModelScope, so it is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch { PairingFormInitializer(first, this@PairingViewModel, second, third, isEditing, null).invoke(this, null) }
    }

    /** The pairing goes on with values entered by hand instead of a scanned code. */
    fun onManualEntrySelected() {
        PairingSession.fromManualEntry = true
    }

    /**
     * Stores the entered values for pairing: the grill network's name and password are their
     * fixed first parts followed by the two 4-character codes, and the third value is the UUID.
     */
    fun submitManualEntry(first: String, second: String, third: String) {
        // No validation happens here. For example, first "AB12" gives grillWifiSsid =
        // FIRST_PART_OF_NAME + "AB12", and the password is built the same way from second.
        PairingSession.fromManualEntry = true
        PairingSession.grillWifiSsid = PairingSession.FIRST_PART_OF_NAME + first
        PairingSession.grillWifiPassword = PairingSession.FIRST_PART_OF_PASSWORD + second
        PairingSession.grillUUID = third
    }

    /**
     * Cancels the scan job, disposes both subscription sets, then tears down the Bluetooth side
     * and the Wi-Fi side in that order.
     */
    override fun onCleared() {

        scanJob?.cancel()

        disposables.dispose()

        pendingDisposables.dispose()

        // Cleanup Bluetooth service
        val bleHelper = bluetoothHelper

        // A failed unregister is logged so the rest of the cleanup still runs.
        try {

            bleHelper.unregisterReceiver()

        } catch (e: Exception) {

            Timber.e(e, "Error unregistering receiver in cleanup")

        }

        bleHelper.bluetoothService?.shutdownService()

        bleHelper.bluetoothService = null

        // Cleanup WiFi service
        val wifiConnection = wifiConnectionManager

        // Both calls share one try, so if cancelPendingTimeout throws, unregisterReceiver is
        // skipped.
        try {

            wifiConnection.cancelPendingTimeout()

            wifiConnection.unregisterReceiver()

        } catch (e: Exception) {

            Timber.e(e, "Error unregistering receiver in cleanup")

        }

        wifiConnection.service = null

        wifiHelper?.service = null

        wifiHelper = null

        bleConnectionHelper?.let {

            // Removing callbacks and messages with null drops every pending post on that handler,
            // and clearing callbacks stops the helper from calling back into this view model.
            it.handler.removeCallbacksAndMessages(null)

            it.callbacks = null

        }

        bleConnectionHelper = null

        Timber.d("PairingViewModel cleared")

    }

    fun clearWifiError() {

        connectionUiStateFlow.update {

            it.copy(
                error = null
            )

        }

    }

    /**
     * Clears the session and replaces the three main flows with defaults, keeping only
     * westwoodEnabled from Preferences; the Wi-Fi list, error and chooser flows keep their values.
     */
    fun resetStates() {

        PairingSession.clearAllData()

        pairingUiStateFlow.value =
            PairingUiState(
                westwoodEnabled = Preferences.westwoodEnabled
            )

        bluetoothUiStateFlow.value =
            BluetoothUiState()

        connectionUiStateFlow.value =
            ConnectionUiState()

    }

    fun clearConnecting() {

        connectionUiStateFlow.update {

            it.copy(
                isConnecting = false
            )

        }

    }

    /**
     * Returns to Idle and clears every error field and the error dialog flag in a single update.
     */
    fun resetPairingState() {

        pairingUiStateFlow.update {

            it.copy(
                pairingState =
                    PairingState.Idle,
                showErrorDialog = false,
                errorMessage = null,
                currentError = null
            )

        }

    }

    fun dismissSomethingWentWrongDialog() {

        bluetoothUiStateFlow.update {

            it.copy(

                showSomethingWentWrongDialog = false

            )

        }

    }

    /**
     * The status message becomes an empty string, not null.
     */
    fun clearConnectionStatus() {

        connectionUiStateFlow.update {

            it.copy(

                statusMessage = "",

                error = null

            )

        }

    }

    fun dismissGrillDisappearedDialog() {

        bluetoothUiStateFlow.update {

            it.copy(

                showGrillDisappearedDialog = false

            )

        }

    }

    fun dismissUserCanceledDialog() {

        bluetoothUiStateFlow.update {

            it.copy(

                showUserCanceledDialog = false

            )

        }

    }

    fun dismissCantFindGrillDialog() {

        bluetoothUiStateFlow.update {

            it.copy(

                showCantFindGrillDialog = false

            )

        }

    }

    fun clearWifiScanState() {

        connectionUiStateFlow.update {

            it.copy(

                isNetworkScanLoading = false,

                isRescanWritten = false

            )

        }

    }

    fun setPairingDone() {

        pairingUiStateFlow.update {

            it.copy(
                pairingState = PairingState.Complete
            )

        }

    }

    fun clearPairingSuccess() {

        pairingUiStateFlow.update {

            it.copy(
                pairingState = PairingState.Idle
            )

        }

    }

    /**
     * The only field changed is showSerialNumberHelpSheet.
     */
    fun clearPairingError() {

        pairingUiStateFlow.update {

            it.copy(

                showSerialNumberHelpSheet = false

            )

        }

    }

    /**
     * The only field changed is showHowToPairSheet.
     */
    fun clearPairingFlag() {

        pairingUiStateFlow.update {

            it.copy(

                showHowToPairSheet = false

            )

        }

    }

    fun setConnectionFailed() {

        connectionUiStateFlow.update {

            it.copy(

                showGrillDisconnectedDialog = true

            )

        }

    }

    /**
     * Does nothing until the connection manager holds a service. The WifiHelper is created once
     * and reused on later reconnects, and only its service is replaced.
     */
    fun onWifiServiceConnected() {

        val service =

            wifiConnectionManager.service ?: return

        if (wifiHelper == null) {

            wifiHelper = WifiHelper(
                getApplication(),
                bleScanCoordinator
            )

        }

        wifiHelper?.service = service

        connectionUiStateFlow.update {

            it.copy(

                isBleHelperInitialized = false

            )

        }

    }

    fun clearConnectionLost() {

        connectionUiStateFlow.update {

            it.copy(

                showGrillDisconnectedDialog = false

            )

        }

    }

    /**
     * Stops scanning, drops failures that are not a cancel or reject while the picker shows or a
     * connection is being attempted, and ignores "More than one" duplicates. It then shows a
     * dialog for each case, with up to three retries before the grill-disappeared dialog.
     */
    fun onAssociationFailed(
        reason: CharSequence?
    ) {

        scanJob?.cancel()

        // Scanning is marked off before the guard, so even a failure that is ignored clears
        // isScanning.
        bluetoothUiStateFlow.update { it.copy(isScanning = false) }

        val current = bluetoothUiStateFlow.value

        // allow cancel / user reject to bypass guard
        val isCancelMessage = reason?.toString()?.startsWith("canceled", ignoreCase = true) == true
        val isRejectMessage = reason?.toString()?.startsWith("user_rejected", ignoreCase = true) == true

        if ((current.isPickerShowing || current.isAttemptingConnection)

            && !isCancelMessage && !isRejectMessage

        ) {

            Timber.w(

                "Ignoring onFailure - picker showing or connection in progress"

            )

            return

        }

        val message =
            reason?.toString()

        // Checked only after the guard, so a duplicate message during a shown picker is already
        // ignored above.
        if (message != null &&

            message.startsWith("More than one", true)

        ) {

            Timber.w(

                "Duplicate association request ignored"

            )

            return

        }

        when {

            isCancelMessage -> {

                bluetoothUiStateFlow.update { it.copy(showUserCanceledDialog = true) }

            }

            isRejectMessage -> {

                // For other controller types no error is tracked, but the dialog is still shown.
                when (PairingSession.controllerType) {

                    ControllerType.WESTWOOD ->

                        PairingHelpers.trackPairingError(
                            GrillFlowSubtype.WESTWOOD,
                            "Permission was Denied!"
                        )

                    ControllerType.GOOEY ->

                        PairingHelpers.trackPairingError(
                            GrillFlowSubtype.GOOEY,
                            "Permission was Denied!"
                        )

                    ControllerType.LINK_AC_SAMUS ->

                        PairingHelpers.trackPairingError(
                            GrillFlowSubtype.LINK_AC_SAMUS,
                            "Permission was Denied!"
                        )

                    ControllerType.MAJORA ->

                        PairingHelpers.trackPairingError(
                            GrillFlowSubtype.MAJORA,
                            "Permission was Denied!"
                        )

                    else -> {}

                }

                bluetoothUiStateFlow.update { it.copy(showUserCanceledDialog = true) }

            }

            message == null -> {

                Timber.w(

                    "Bluetooth association timed out without a specific error"

                )

                val currentRetries =

                    PairingSession.retries

                // The count lives in PairingSession and is not reset here: retries 0, 1 and 2
                // become 1, 2 and 3 with the something-went-wrong dialog, and at 3 the
                // grill-disappeared dialog shows and the count stays 3.
                if (currentRetries < 3) {

                    PairingSession.retries =

                        currentRetries + 1

                    bluetoothUiStateFlow.update { it.copy(showSomethingWentWrongDialog = true) }

                } else {

                    bluetoothUiStateFlow.update { it.copy(showGrillDisappearedDialog = true) }

                }

            }

            else -> {

                Timber.e(

                    "Unexpected Bluetooth association failure: $message"

                )

                val currentRetries =

                    PairingSession.retries

                // Same retry rule as a failure with no message, sharing the one PairingSession
                // count.
                if (currentRetries < 3) {

                    PairingSession.retries =
                        currentRetries + 1

                    bluetoothUiStateFlow.update { it.copy(showSomethingWentWrongDialog = true) }

                } else {

                    bluetoothUiStateFlow.update { it.copy(showGrillDisappearedDialog = true) }

                }

            }

        }

    }

    fun setConnecting() {

        connectionUiStateFlow.update {

            it.copy(

                wifiConnectionState = WifiConnectionStatus.CONNECTING

            )

        }

    }

    /**
     * Writes the same field, isWifiServiceBound, as setWifiEnabled.
     */
    fun setConnectionReady(value: Boolean) {

        connectionUiStateFlow.update {

            it.copy(
                isWifiServiceBound = value
            )

        }

    }

    /**
     * clearConnecting resets this same flag to false.
     */
    fun setConnectionBusy(value: Boolean) {

        connectionUiStateFlow.update {

            it.copy(

                isConnecting = value

            )

        }

    }

    fun setWifiEnabled(value: Boolean) {

        connectionUiStateFlow.update {

            it.copy(

                isWifiServiceBound = value

            )

        }

    }

    /**
     * isPickerShowing is read by the guard in onAssociationFailed.
     */
    fun setBluetoothPairing(value: Boolean) {

        bluetoothUiStateFlow.update {

            it.copy(

                isPickerShowing = value

            )

        }

    }

    fun setBluetoothBusy(value: Boolean) {

        bluetoothUiStateFlow.update {

            it.copy(

                isServiceBound = value

            )

        }

    }

    /**
     * Cancels the scan, shuts down the Bluetooth service, returns the connection helper's step
     * flags, failure count and status to their starting values, and marks the Bluetooth state as
     * disconnected.
     */
    fun disconnectBluetooth() {

        scanJob?.cancel()

        bluetoothHelper.bluetoothService?.shutdownService()

        // Keeps the same helper object and only resets its fields.
        bleConnectionHelper?.let {

            it.pairingFailureCount = 0

            it.isHomeWifiSsidWritten = false

            it.isHomeWifiPasswordWritten = false

            it.isHomeWifiSecurityTypeWritten = false

            it.isPairingTokenWritten = false

            it.isCertificateSent = false

            it.isApiEndpointWritten = false

            it.isCertificateRetryScheduled = false

            it.hasAcknowledgedProvision = false

            it.pairingStatus = BleState.NONE

        }

        bluetoothUiStateFlow.update {

            it.copy(

                connectionState =
                    BluetoothConnectionState.DISCONNECTED,

                isGattConnected = false,

                isAttemptingConnection = false,

                isScanning = false,

                isWifiScanComplete = false

            )

        }

    }

}
