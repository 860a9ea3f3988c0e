/*
 * Turns GATT broadcast intents into pairing-flow updates for a PairingViewModel reached through
 * connection.callbacks, with the constructor's mode choosing which of three action tables applies.
 * Each intent carries a tag extra with the characteristic UUID as a string, and read intents also
 * carry the received bytes in a data extra. Write acks and reads are routed by that UUID. In the
 * rescan table, a write ack schedules a delayed runnable and a successful networks read clears the
 * connecting guard. In the pairing table, each write ack issues the next helper write, and status
 * and error reads choose success, retry or failure events. The last table handles connect, service
 * discovery, the first read and the initial network scan, with state kept in the view model's
 * flows, the helper's flags and counters, and the shared PairingSession.
 */
package pairing2

import app.animation.transition.F0_2 as ValueConverter
import app.ble.handleNetworksRead
import app.ble.readCharacteristic
import pairingstate.BluetoothConnectionState
import app.carousel.ModeRunnable as ReadNetworksRunnable
import com.landevo.app.grill.pairing.model.YosBleCharKeys
import app.grill.pairing.PairingViewModel
import com.landevo.app.grill.pairing.PairingConnectionStatus as CodedValue
import pairing2.BleState as ProvisionStatus
import com.landevo.app.grill.pairing.model.ControllerType
import com.landevo.app.grill.pairing.model.PairingSession
import app.model.codes.UuidConstants
import app.pairing2.LabelAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.R
import com.landevo.app.grill.pairing.compose.state.PairingState
import kotlinx.coroutines.flow.update
import timber.log.Timber
import java.nio.charset.StandardCharsets
import java.util.UUID

// mode 0: network rescan, mode 1: pairing helper steps, any other mode: GATT connection setup
class GattEventReceiver(
    val connection: BluetoothReceiverManager,
    val mode: Int,
) : BroadcastReceiver() {
    /**
     * Every branch casts connection.callbacks to PairingViewModel, so an instance whose callbacks
     * hold any other type throws ClassCastException on its first handled intent. An action that
     * the current mode's table does not list falls through the inner when and is ignored without
     * logging.
     */
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // mode is a constructor value that never changes, so each instance only ever dispatches
        // through one of the three tables below.
        when (mode) {
            0 -> {
                when (intent.action) {
                    "com.garrerix.bluetooth.le.ACTION_GATT_DISCONNECTED" -> {
                        (connection.callbacks as PairingViewModel).setConnectionFailed()
                    }

                    "com.garrerix.bluetooth.le.ACTION_GATT_WRITE" -> {
                        // A write broadcast with no tag extra skips the whole branch silently.
                        val tag = intent.getStringExtra("tag")

                        tag?.let { tag ->
                            val uuid =
                                try {
                                    // A tag that is not a UUID string becomes null here, and null
                                    // never equals writeRescanNetworks, so such an ack is dropped.
                                    UUID.fromString(tag)
                                } catch (e: Exception) {
                                    null
                                }
                            // connecting works as a guard. The first rescan ack sets it and
                            // schedules exactly one delayed runnable, and any repeat ack before
                            // the networks read completes is ignored. It is cleared only in the
                            // read branch below when handleNetworksRead returns true. If that
                            // never happens, later rescan acks stay ignored.
                            if (uuid == YosBleCharKeys.writeRescanNetworks && !connection.connecting) {
                                connection.connecting = true
                                (connection.callbacks as PairingViewModel).connectionUiStateFlow.update {
                                    // isRescanWritten is raised on the ack and lowered again by
                                    // the read branch together with isNetworkScanLoading.
                                    it.copy(isRescanWritten = true)
                                }
                                Timber.g("Rescan command acknowledged, waiting 1s before reading networks")
                                // A fresh Handler on the main looper is created per ack and no
                                // reference is kept, so nothing else can cancel this post. The
                                // runnable is built with 5 and this receiver's connection and runs
                                // after 1000 ms, as the log line says.
                                Handler(Looper.getMainLooper()).postDelayed(
                                    ReadNetworksRunnable(5, connection),
                                    1000,
                                )
                            }
                        }
                    }

                    "com.garrerix.bluetooth.le.ACTION_GATT_READ" -> {
                        // The tag and data must both be present. A read broadcast missing either
                        // extra is ignored.
                        val tag = intent.getStringExtra("tag")
                        if (tag != null) {
                            val data = intent.getByteArrayExtra("data")
                            if (data != null) {
                                val uuid =
                                    try {
                                        // A malformed tag yields null and the let below skips it,
                                        // so an unparsable read is dropped without logging.
                                        UUID.fromString(tag)
                                    } catch (e: Exception) {
                                        null
                                    }
                                // Each nested let stops silently at the first null: an unparsed
                                // UUID, no bound bluetoothService, or no gatt on it.
                                uuid?.let { uuid ->
                                    connection.bluetoothService?.let { grillBluetoothService ->
                                        grillBluetoothService.gatt?.let { gatt ->
                                            val gattService = grillBluetoothService.gattService
                                            // Only a true result from handleNetworksRead ends the
                                            // rescan. A false result leaves connecting set and the
                                            // loading flags as they were, so the guard above keeps
                                            // blocking new rescan acks.
                                            if (gatt.handleNetworksRead(gattService, uuid, data)) {
                                                // Clearing connecting before the UI update reopens
                                                // the write branch, so a later rescan ack is handled
                                                // again.
                                                connection.connecting = false
                                                (connection.callbacks as PairingViewModel).connectionUiStateFlow.update {
                                                    it.copy(isNetworkScanLoading = false, isRescanWritten = false)
                                                }
                                                // pendingAction runs after the flow update, so it
                                                // observes isNetworkScanLoading and isRescanWritten
                                                // already false. A null pendingAction is skipped.
                                                connection.pendingAction?.invoke()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The pairing table advances through the helper held by the view model. If
            // bleConnectionHelper is null, write acks and reads in this mode do nothing beyond the
            // log line.
            1 -> {
                when (intent.action) {
                    "com.garrerix.bluetooth.le.ACTION_GATT_DISCONNECTED" -> {
                        (connection.callbacks as PairingViewModel).setConnectionFailed()
                    }

                    "com.garrerix.bluetooth.le.ACTION_GATT_WRITE" -> {
                        val tag = intent.getStringExtra("tag")

                        // Each nested let stops silently at the first null: no tag, an unparsable
                        // tag, no bound bluetoothService, or no gatt.
                        tag?.let { tag ->
                            val uuid =
                                try {
                                    UUID.fromString(tag)
                                } catch (e: Exception) {
                                    null
                                }
                            uuid?.let { uuid ->
                                connection.bluetoothService?.let { grillBluetoothService ->
                                    grillBluetoothService.gatt?.let { gatt ->
                                        Timber.a("handleBleWrite called - uuid: $uuid, helper: ${(connection.callbacks as PairingViewModel).bleConnectionHelper}")

                                        (connection.callbacks as PairingViewModel).bleConnectionHelper?.let { helper ->
                                            Timber.a("BLE Helper: onBleWrite() called - uuid: $uuid")
                                            Timber.a("  - Expected writeHomeWifiSsid: ${UuidConstants.uuid1c}")
                                            // The write chain runs SSID, password, security type,
                                            // pairing token, then pairing start. For each
                                            // characteristic, the first ack sets its flag before
                                            // issuing the next write, so a second ack for the same
                                            // characteristic takes the else branch and calls
                                            // nextPairingStep instead of repeating that step.
                                            when {
                                                // UUID.equals compares the value, not the reference,
                                                // so a UUID parsed from the tag matches the
                                                // constant.
                                                uuid.equals(UuidConstants.uuid1c) -> {
                                                    // ssid write ack
                                                    Timber.a("BLE Helper: onBleWrite matched writeHomeWifiSsid")
                                                    // The label is formatted with
                                                    // PairingSession.homeWifiSsid as stored when the ack
                                                    // arrives. It is emitted on every SSID ack, repeats
                                                    // included, before the flag check.
                                                    val message = x1_2.q().getString(R.string.sending_pairing_info, PairingSession.homeWifiSsid)
                                                    helper.callbacks?.onEvent?.invoke(LabelAction(message, 28))
                                                    if (!helper.isHomeWifiSsidWritten) {
                                                        helper.isHomeWifiSsidWritten = true
                                                        helper.performPairingAction2(PairingAction.WRITE_HOME_WIFI_PASSWORD, gatt)
                                                    } else {
                                                        helper.nextPairingStep(gatt)
                                                    }
                                                }

                                                // The password ack has no label of its own and only
                                                // advances the chain to the security type.
                                                uuid.equals(UuidConstants.uuid1d) -> {
                                                    if (!helper.isHomeWifiPasswordWritten) {
                                                        helper.isHomeWifiPasswordWritten = true
                                                        helper.performPairingAction2(PairingAction.WRITE_HOME_WIFI_SECURITY_TYPE, gatt)
                                                    } else {
                                                        helper.nextPairingStep(gatt)
                                                    }
                                                }

                                                // Once the security-type ack is seen, the chain
                                                // moves on to writing the pairing token.
                                                uuid.equals(UuidConstants.uuid1e) -> {
                                                    if (!helper.isHomeWifiSecurityTypeWritten) {
                                                        helper.isHomeWifiSecurityTypeWritten = true
                                                        helper.performPairingAction2(PairingAction.WRITE_PAIRING_TOKEN, gatt)
                                                    } else {
                                                        helper.nextPairingStep(gatt)
                                                    }
                                                }

                                                // The first pairing-token ack issues PAIRING_START.
                                                // Any later ack for this characteristic only calls
                                                // nextPairingStep.
                                                uuid.equals(UuidConstants.uuid1f) -> {
                                                    if (!helper.isPairingTokenWritten) {
                                                        helper.isPairingTokenWritten = true
                                                        helper.performPairingAction2(PairingAction.PAIRING_START, gatt)
                                                    } else {
                                                        helper.nextPairingStep(gatt)
                                                    }
                                                }

                                                // While isCertificateSent is false, every ack loops
                                                // back through runnable mode 3. This branch reads
                                                // the flag but never sets it, so the API endpoint
                                                // write starts only on the first ack after the flag
                                                // has become true.
                                                uuid.equals(UuidConstants.uuid23) -> {
                                                    // certificate command ack
                                                    if (!helper.isCertificateSent) {
                                                        // Move the pending certificate chunk into the list
                                                        val chunks = helper.certificateChunks
                                                        // The chunk just acknowledged moves into sentChunks
                                                        // only if currentChunk is set. Nulling it afterward
                                                        // means a duplicate ack with no new pending chunk
                                                        // adds nothing to the list.
                                                        chunks.currentChunk?.let { chunks.sentChunks.add(it) }
                                                        chunks.currentChunk = null
                                                        // The 200 ms gap is posted on the helper's handler,
                                                        // so it is sequenced with the helper's other delayed
                                                        // commands.
                                                        helper.handler.postDelayed(
                                                            GattCommandRunnable(helper, gatt, 3),
                                                            200,
                                                        )
                                                    } else {
                                                        Timber.g("Certificate END command confirmed, proceeding to API endpoint")
                                                        helper.performPairingAction2(PairingAction.WRITE_API_ENDPOINT, gatt)
                                                    }
                                                }

                                                uuid.equals(UuidConstants.uuid24) -> {
                                                    // api endpoint write ack
                                                    Timber.g("API endpoint write successful - URL: ${PairingSession.durableEndpoint}, isApiEndpointWritten: ${helper.isApiEndpointWritten}")
                                                    // The first endpoint ack sets the flag and posts
                                                    // runnable mode 4 after 500 ms. Any repeat ack goes
                                                    // to nextPairingStep instead.
                                                    if (!helper.isApiEndpointWritten) {
                                                        helper.isApiEndpointWritten = true
                                                        // Certificate and API endpoint complete, proceed to WiFi after a short delay
                                                        Timber.g("Certificate and API endpoint complete, waiting 500ms before WiFi credentials")
                                                        helper.handler.postDelayed(
                                                            GattCommandRunnable(helper, gatt, 4),
                                                            500,
                                                        )
                                                    } else {
                                                        helper.nextPairingStep(gatt)
                                                    }
                                                }

                                                uuid.equals(UuidConstants.uuid20) -> {
                                                    // Only MAJORA and WESTWOOD controllers schedule a
                                                    // follow-up, via runnable mode 5 after 5000 ms. For
                                                    // any other controllerType this ack has no effect.
                                                    if (PairingSession.controllerType == ControllerType.MAJORA || PairingSession.controllerType == ControllerType.WESTWOOD) {
                                                        helper.handler.postDelayed(
                                                            GattCommandRunnable(helper, gatt, 5),
                                                            5000,
                                                        )
                                                    }
                                                }

                                                uuid.equals(UuidConstants.uuid1b) -> {
                                                    // This event has no flag guarding it, so every ack
                                                    // of this characteristic emits ValueConverter(23)
                                                    // again.
                                                    helper.callbacks?.onEvent?.invoke(ValueConverter(23))
                                                }

                                                else -> {
                                                    // An acknowledged write outside the chain is only
                                                    // logged, and the pairing flow does not advance.
                                                    Timber.j("BLE Helper: onBleWrite - UUID not matched: $uuid")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    "com.garrerix.bluetooth.le.ACTION_GATT_READ" -> {
                        val tag = intent.getStringExtra("tag")
                        if (tag != null) {
                            val data = intent.getByteArrayExtra("data")
                            // As in the write branch, a missing tag, missing data, unparsable
                            // UUID, or null service, gatt or helper drops the read silently.
                            if (data != null) {
                                val uuid =
                                    try {
                                        UUID.fromString(tag)
                                    } catch (e: Exception) {
                                        null
                                    }
                                uuid?.let { uuid ->
                                    connection.bluetoothService?.let { grillBluetoothService ->
                                        grillBluetoothService.gatt?.let { gatt ->
                                            (connection.callbacks as PairingViewModel).bleConnectionHelper?.let { helper ->
                                                when {
                                                    uuid.equals(UuidConstants.uuid03) -> {
                                                        val provisionStatus =
                                                            ProvisionStatus.entries.firstOrNull { it.value.toInt() == data[0].toInt() }
                                                                ?: ProvisionStatus.UNKNOWN
                                                        // data[1] is read with no length check, so a status
                                                        // payload must hold at least two bytes.
                                                        val connectionStatus = CodedValue.from(data[1].toInt())
                                                        val statsText = "\n\nProvision Status: ${provisionStatus.name} (value: ${data[0]})\nProcess Status: ${connectionStatus.name} (value: ${data[1]})\n\n"
                                                        // pairingStatus is stored on the helper before any
                                                        // event fires or command is posted, so the code
                                                        // triggered below sees the new status.
                                                        helper.pairingStatus = provisionStatus
                                                        Timber.g("onBleRead - readPairingStatus: $statsText")
                                                        // IDLE paired with any status but FAILED shows the
                                                        // network-detected label. Otherwise the connection
                                                        // status's own description is shown, and an empty
                                                        // description shows no label at all.
                                                        if (connectionStatus == CodedValue.IDLE && provisionStatus != ProvisionStatus.FAILED) {
                                                            helper.callbacks?.onEvent?.invoke(
                                                                LabelAction(
                                                                    x1_2.q().getString(R.string.ble_provision_status_network_detected_1),
                                                                    28,
                                                                ),
                                                            )
                                                        } else if (!connectionStatus.description.equals("")) {
                                                            helper.callbacks?.onEvent?.invoke(
                                                                LabelAction(connectionStatus.description, 28),
                                                            )
                                                        }
                                                        // These three states are only logged and do not
                                                        // change the flow.
                                                        when (connectionStatus) {
                                                            CodedValue.CHECKING_CONNECTION -> Timber.g("Grill is checking internet connection...")
                                                            CodedValue.CHECKING_UPDATES -> Timber.g("Grill is checking for updates...")
                                                            CodedValue.DOWNLOADING_FILES -> Timber.g("Grill is downloading files...")
                                                            else -> {} // No action needed for other connection states
                                                        }
                                                        // Ordinals: 1 = failed, 2/4/5/6 = succeeded, 3 = ready for the pairing token
                                                        when (provisionStatus.ordinal) {
                                                            1 -> {
                                                                Timber.g("Pairing failed! Status: ${provisionStatus.name}, ConnectionStatus: ${connectionStatus.name}")
                                                                // Send error details immediately for failed status
                                                                helper.performPairingAction2(PairingAction.PAIRING_FAILURE, gatt)
                                                            }

                                                            // hasAcknowledgedProvision is only logged here, not
                                                            // checked. Each status read in this group posts its
                                                            // own runnable mode 1 after 3000 ms, so two such
                                                            // reads in a row schedule it twice.
                                                            2, 4, 5, 6 -> {
                                                                Timber.g("Pairing succeeded! Status: ${provisionStatus.name}, hasAcknowledgedProvision: ${helper.hasAcknowledgedProvision}")
                                                                helper.handler.postDelayed(
                                                                    GattCommandRunnable(helper, gatt, 1),
                                                                    3000,
                                                                )
                                                            }

                                                            3 -> {
                                                                // Get the pairing token
                                                                Timber.g("Getting Pairing Token - isPairingTokenWritten: ${helper.isPairingTokenWritten}")
                                                                // Unlike the other branches, this one hands off to
                                                                // the helper immediately with no delay or controller
                                                                // check.
                                                                helper.getPairingToken2()
                                                            }

                                                            else -> {
                                                                // Every ordinal other than 1 through 6 lands here.
                                                                // For MAJORA or WESTWOOD, runnable mode 2 is posted
                                                                // after 5000 ms. For any other controller the read
                                                                // is only logged.
                                                                Timber.g("Pairing status: ${provisionStatus.name}, Controller: ${PairingSession.controllerType}")
                                                                if (PairingSession.controllerType == ControllerType.MAJORA || PairingSession.controllerType == ControllerType.WESTWOOD) {
                                                                    helper.handler.postDelayed(
                                                                        GattCommandRunnable(helper, gatt, 2),
                                                                        5000,
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }

                                                    uuid.equals(UuidConstants.uuid04) -> {
                                                        // pairingFailureCount caps error handling. While it
                                                        // is below 3, the error text is parsed and acted on.
                                                        // From then on, every error read only emits
                                                        // ValueConverter(18).
                                                        if (helper.pairingFailureCount < 3) {
                                                            helper.pairingFailureCount++
                                                            // The grill sends the error as text padded with zero bytes
                                                            val readableString =
                                                                String(data.toList().filter { it != 0.toByte() }.toByteArray(), StandardCharsets.UTF_8)
                                                            Timber.a("PairingError.fromGrillBytes - Raw bytes: ${data.contentToString()}, Readable string: '$readableString'")
                                                            val pairingError =
                                                                try {
                                                                    // first picks the earliest BluetoothError in
                                                                    // declaration order whose keyword occurs in the
                                                                    // text, matching case-sensitively because ignoreCase
                                                                    // is false. When nothing matches,
                                                                    // NoSuchElementException is caught and mapped to
                                                                    // NO_ERROR.
                                                                    BluetoothError.entries.first { readableString.contains(it.keyword, false) }
                                                                } catch (e: NoSuchElementException) {
                                                                    BluetoothError.NO_ERROR
                                                                }
                                                            Timber.d("Pairing Error: ${pairingError.message} -- code: ${pairingError.name}, failureCount: ${helper.pairingFailureCount}, raw bytes: ${data.contentToString()}")

                                                            // The branches key on BluetoothError ordinals, so
                                                            // they depend on that enum's declaration order.
                                                            // Ordinals without a branch only advance
                                                            // pairingFailureCount.
                                                            when (pairingError.ordinal) {
                                                                0, 6 -> {
                                                                    // The retry budget lives in PairingSession, not on
                                                                    // the helper. With pairingRetryCount at 0, 1 or 2,
                                                                    // it rises to 1, 2 or 3 and ValueConverter(19)
                                                                    // fires. Once it is 3, each further such error fires
                                                                    // ValueConverter(20) and the count stays at 3.
                                                                    val retryCount = PairingSession.pairingRetryCount
                                                                    if (retryCount < 3) {
                                                                        PairingSession.pairingRetryCount = retryCount + 1
                                                                        helper.callbacks?.onEvent?.invoke(ValueConverter(19))
                                                                    } else {
                                                                        helper.callbacks?.onEvent?.invoke(ValueConverter(20))
                                                                    }
                                                                }

                                                                1, 3, 4, 5 -> {
                                                                    // These four ordinals share one event and change no
                                                                    // flags or counters beyond the increment above.
                                                                    helper.callbacks?.onEvent?.invoke(ValueConverter(22))
                                                                }

                                                                2 -> {
                                                                    // The credentials are marked failed in the session,
                                                                    // and isHomeWifiPasswordWritten is cleared. The next
                                                                    // password ack therefore takes the first branch
                                                                    // again, re-issuing the security-type write instead
                                                                    // of calling nextPairingStep.
                                                                    PairingSession.homeNetworkCredentialsFailed = true
                                                                    helper.callbacks?.onEvent?.invoke(ValueConverter(21))
                                                                    helper.isHomeWifiPasswordWritten = false
                                                                }

                                                                7 -> {
                                                                    // This ordinal adds a second increment, so each such
                                                                    // read costs two. Starting from 0, the count reaches
                                                                    // 2 and runnable mode 0 is posted after 1000 ms. The
                                                                    // next such read raises it to 4, and any error read
                                                                    // after that hits the cap and emits
                                                                    // ValueConverter(18).
                                                                    helper.pairingFailureCount++
                                                                    helper.handler.postDelayed(GattCommandRunnable(helper, gatt, 0), 1000)
                                                                }
                                                            }
                                                        } else {
                                                            // Reached once pairingFailureCount is 3 or more. The
                                                            // payload is not parsed and no counter changes.
                                                            helper.callbacks?.onEvent?.invoke(ValueConverter(18))
                                                        }
                                                    }

                                                    else -> {
                                                        // Any read characteristic other than status or error
                                                        // is treated the same as an exhausted error budget.
                                                        helper.callbacks?.onEvent?.invoke(ValueConverter(18))
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // The connection-setup table writes only bluetoothUiStateFlow and
                // pairingUiStateFlow. It never checks bleConnectionHelper.
                when (intent.action) {
                    "com.garrerix.bluetooth.le.ACTION_GATT_CONNECTED" -> {
                        (connection.callbacks as PairingViewModel).bluetoothUiStateFlow.update {
                            // isGattConnected set here is what the RUNNING branch below checks
                            // before starting the first read. Service discovery is requested only
                            // when the service and its gatt are present.
                            it.copy(connectionState = BluetoothConnectionState.CONNECTED, isGattConnected = true)
                        }
                        connection.bluetoothService?.let { grillBluetoothService ->
                            grillBluetoothService.gatt?.discoverServices()
                        }
                    }

                    "com.garrerix.bluetooth.le.ACTION_GATT_DISCONNECTED" -> {
                        // isAttemptingConnection is read before the update because the update
                        // forces it to false. The disappeared dialog shows only when the link
                        // drops during a connection attempt.
                        val isAttemptingConnection = (connection.callbacks as PairingViewModel).bluetoothUiStateFlow.value.isAttemptingConnection
                        (connection.callbacks as PairingViewModel).bluetoothUiStateFlow.update {
                            it.copy(
                                connectionState = BluetoothConnectionState.DISCONNECTED,
                                isGattConnected = false,
                                isAttemptingConnection = false,
                                showGrillDisappearedDialog = isAttemptingConnection,
                            )
                        }
                    }

                    "com.garrerix.bluetooth.le.ACTION_GATT_BOND_ISSUE" -> {
                        // The same read-before-update order applies here. A bond problem during an
                        // attempt raises the something-went-wrong dialog, while one outside an
                        // attempt only sets ERROR.
                        val isAttemptingConnection = (connection.callbacks as PairingViewModel).bluetoothUiStateFlow.value.isAttemptingConnection
                        (connection.callbacks as PairingViewModel).bluetoothUiStateFlow.update {
                            it.copy(
                                connectionState = BluetoothConnectionState.ERROR,
                                isGattConnected = false,
                                isAttemptingConnection = false,
                                showSomethingWentWrongDialog = isAttemptingConnection,
                            )
                        }
                    }

                    "com.garrerix.bluetooth.le.ACTION_GATT_RUNNING" -> {
                        Timber.g("BLE Gatt server running")
                        (connection.callbacks as PairingViewModel).bluetoothUiStateFlow.update {
                            // READY is set even when the link is down. Only the read below depends
                            // on isGattConnected.
                            it.copy(connectionState = BluetoothConnectionState.READY)
                        }
                        // A RUNNING broadcast after a disconnect sets READY but starts no read,
                        // because DISCONNECTED and BOND_ISSUE both clear isGattConnected.
                        if ((connection.callbacks as PairingViewModel).bluetoothUiStateFlow.value.isGattConnected) {
                            connection.bluetoothService?.let { grillBluetoothService ->
                                grillBluetoothService.gatt?.let { gatt ->
                                    val gattService = grillBluetoothService.gattService
                                    Timber.g("Start reading from grill BLE")
                                    readCharacteristic(
                                        UuidConstants.uuid01,
                                        gatt,
                                        gattService,
                                    )
                                }
                            }
                        }
                    }

                    "com.garrerix.bluetooth.le.ACTION_GATT_READ" -> {
                        // Once isWifiScanComplete is true, later read broadcasts in this mode are
                        // ignored entirely, so a completed scan is handled once per true state of
                        // that flag.
                        if (!(connection.callbacks as PairingViewModel).bluetoothUiStateFlow.value.isWifiScanComplete) {
                            val tag = intent.getStringExtra("tag")
                            val data = intent.getByteArrayExtra("data")
                            if (tag != null && data != null) {
                                connection.bluetoothService?.let { grillBluetoothService ->
                                    grillBluetoothService.gatt?.let { gatt ->
                                        val gattService = grillBluetoothService.gattService

                                        val uuid = UUID.fromString(tag)
                                        // The flows change only when handleNetworksRead returns
                                        // true. connectionState is set to null rather than to a
                                        // state value, and isAttemptingConnection is cleared, so a
                                        // later disconnect raises no disappeared dialog.
                                        gatt.handleNetworksRead(gattService, uuid, data).let { readNetworks ->
                                            if (readNetworks) {
                                                (connection.callbacks as PairingViewModel).bluetoothUiStateFlow.update {
                                                    it.copy(isWifiScanComplete = true, connectionState = null, isAttemptingConnection = false)
                                                }
                                                // A missing bleDevice or a null name gives an empty
                                                // deviceName for PairingState.Connected.
                                                val deviceName = PairingSession.bleDevice?.getName() ?: ""
                                                (connection.callbacks as PairingViewModel).pairingUiStateFlow.update {
                                                    it.copy(pairingState = PairingState.Connected(deviceName))
                                                }
                                                // stopAction runs last, after both flows already
                                                // hold the completed-scan and connected state. A
                                                // null stopAction is skipped.
                                                connection.stopAction?.invoke()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
