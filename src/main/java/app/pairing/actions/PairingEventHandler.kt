/*
 * Routes one callback per eventId to the pairing view model. Each handler is built with a fixed
 * eventId, and invoke casts its single argument to the type that branch expects, then updates
 * view-model state or starts and binds services. Most branches change a UI state flow with a read,
 * copy and compareAndSet loop that retries until no other writer has changed the value in between.
 * Branches 3 and 9 act as disposable effect bodies and return a ConnectionDisposable; every other
 * branch returns Unit. Branch 9 subscribes a new handler with eventId 12 to grill updates, so the
 * two branches share the isGrillConnectedForFinishing flag.
 */
package app.pairing.actions

import android.app.Application
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.grill.pairing.BluetoothLeService
import com.landevo.app.grill.pairing.WifiService
import com.landevo.app.grill.pairing.compose.state.BluetoothUiState
import com.landevo.app.grill.pairing.compose.state.ConnectionUiState
import com.landevo.app.grill.pairing.compose.state.FormFieldState
import com.landevo.app.grill.pairing.compose.state.PairingUiState
import app.analytics.AnalyticsTracker
import pairingstate.BluetoothConnectionState
import app.animation.transition.F0_2 as ValueConverter
import app.grill.cache.GrillCache
import app.ui.controller.groupDalvetroByController
import app.graphql.ListGrillModelsQuery
import com.landevo.app.grill.pairing.model.PairingSession
import app.bluetooth.ConnectionDisposable
import app.grill.pairing.PairingViewModel
import app.adapter.MultiAdapter
import kotlinx.coroutines.launch
import pairing2.BlePairingHelper
import pairing2.NameUpdateCoroutine
import pairing2.ServiceMode
import timber.log.Timber

/**
 * The eventId is fixed when the handler is built and picks the branch in invoke. An argument of
 * the wrong type for that branch fails its cast with ClassCastException.
 */
class PairingEventHandler(private val viewModel: PairingViewModel, private val eventId: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (eventId) {
            0 -> {
                // The cast only checks the argument's type; the service actually used is read from
                // bluetoothHelper.
                arg as BluetoothLeService
                val brand = viewModel.bluetoothHelper.bluetoothService
                val wifi = Timber.a
                wifi.a("initBleGrillConnection - service: ${brand}")
                // This is null when there is no service and otherwise true only for pairingState
                // 3; it is used only for the log line.
                val ssid = brand?.let { it.pairingState == 3 }
                wifi.a("  - isRunning: ${ssid}")
                wifi.a("  - blePrimaryService: ${brand?.gattService}")
                wifi.a("  - bluetoothGatt: ${brand?.gatt}")
                // Returning here leaves both bleConnectionFailed and the helper untouched.
                if (brand == null) {
                    wifi.d("initBleGrillConnection FAILED - service is null")
                    return Unit
                }
                // The helper is created once and kept on the view model; later calls only point it
                // at the current service.
                if (viewModel.bleConnectionHelper == null) {
                    val appContext = viewModel.getApplication<Application>()
                    val id = BlePairingHelper(appContext, viewModel.bleScanner)
                    viewModel.bleConnectionHelper = id
                }
                viewModel.bleConnectionHelper?.bleService = brand
                // Read, copy and compareAndSet until no other writer has changed the state in
                // between; here the loop clears bleConnectionFailed.
                while (true) {
                    val ui = viewModel.connectionUiStateFlow.value as ConnectionUiState
                    val initial = ui.copy(bleConnectionFailed = false)
                    if (viewModel.connectionUiStateFlow.compareAndSet(ui, initial)) break
                }
                Timber.a.a("initBleGrillConnection - helper initialized successfully")
                return Unit
            }
            1 -> {
                arg as WifiService
                viewModel.onWifiServiceConnected()
                return Unit
            }
            2 -> {
                arg as ActivityResult
                // The pairing flag is cleared before the result is checked, so it is reset on
                // failure as well.
                viewModel.setBluetoothPairing(false)
                val resultCode = arg.resultCode
                val expectedResultCode = -1
                // Any result code other than -1 counts as a failed association.
                if (resultCode != expectedResultCode) {
                    viewModel.onAssociationFailed(null)
                    return Unit
                }
                val data = arg.data
                // A missing intent or a missing device extra ends the branch without calling
                // onAssociationFailed.
                if (data != null) {
                    val key = "android.companion.extra.DEVICE"
                    val srcDevice = data.getParcelableExtra<ScanResult>(key)
                    if (srcDevice != null) {
                        val device = srcDevice.device
                        val deviceAddress = device.address
                        // The running scan is cancelled before connecting to the chosen device.
                        viewModel.scanJob?.cancel(null)
                        PairingSession.setController(device)
                        // The UI shows CONNECTING before any GATT attempt, even when the service
                        // or adapter below turns out to be missing.
                        while (true) {
                            val uiState = viewModel.bluetoothUiStateFlow.value as BluetoothUiState
                            val connectionState = BluetoothConnectionState.CONNECTING
                            val attemptingConnection = true
                            val updated = uiState.copy(connectionState = connectionState, isAttemptingConnection = attemptingConnection)
                            if (viewModel.bluetoothUiStateFlow.compareAndSet(uiState, updated)) break
                        }
                        val helper = viewModel.bluetoothHelper
                        val addr = deviceAddress
                        val svc = helper.bluetoothService
                        if (svc != null) {
                            val adapter = svc.bluetoothAdapter
                            if (adapter != null) {
                                try {
                                    // getRemoteDevice throws IllegalArgumentException for a
                                    // malformed address, and the catch below only logs it.
                                    val remoteDevice = adapter.getRemoteDevice(addr)
                                    if (remoteDevice == null) {
                                        val controller = PairingSession.getController()
                                        if (controller != null) {
                                            z1_2.Q(controller)
                                        }
                                    }
                                    PairingSession.setController(remoteDevice)
                                    val gattCb = svc.gattCallback
                                    val transport = 2
                                    // The handle returned by connectGatt, called with autoConnect
                                    // true, is stored on the service, where branch 0 reads it for
                                    // logging.
                                    svc.gatt = remoteDevice.connectGatt(svc, true, gattCb, transport)
                                } catch (iae: IllegalArgumentException) {
                                    Timber.a.d("BluetoothLeService - Device not found with provided address.")
                                }
                            } else {
                                Timber.a.g("BluetoothLeService - BluetoothAdapter not initialized")
                            }
                        }
                    }
                }
                return Unit
            }
            3 -> {
                arg as DisposableEffectScope
                val wifiHelper = viewModel.wifiConnectionManager
                // The mode is set to BASIC before the service is started and bound.
                wifiHelper.wifiMode = ServiceMode.BASIC
                val context = wifiHelper.application
                val intent = Intent(context, WifiService::class.java)
                context.startService(intent)
                // The connection is stored on the helper before bindService, so the non-null
                // assertion in the next call holds.
                val serviceConnection = wifiHelper.tokenCallback
                wifiHelper.connection = serviceConnection
                context.bindService(intent, wifiHelper.connection!!, 64)
                // tokenReceiver gets the four Wi-Fi actions: connected, disconnected, issue and
                // reconnect-home.
                val filter = IntentFilter()
                filter.addAction("com.garrerix.wifi.ACTION_WIFI_CONNECTED")
                filter.addAction("com.garrerix.wifi.ACTION_WIFI_DISCONNECTED")
                filter.addAction("com.garrerix.wifi.ACTION_WIFI_ISSUE")
                filter.addAction("com.garrerix.wifi.ACTION_WIFI_RECONNECT_HOME")
                wifiHelper.registerReceiver(wifiHelper.tokenReceiver, filter)
                Timber.a.a("WiFi service bound (basic)")
                // This object is returned as the effect's disposal result.
                return ConnectionDisposable(viewModel, 1)
            }
            4 -> {
                // Branches 4, 5, 6 and 8 forward text to view-model setters; branches 5 and 8 both
                // call setPin.
                arg as String
                viewModel.setPinConfirmation(arg)
                return Unit
            }
            5 -> {
                arg as String
                viewModel.setPin(arg)
                return Unit
            }
            6 -> {
                arg as String
                viewModel.setDeviceName(arg)
                return Unit
            }
            7 -> {
                arg as String
                var prev: PairingUiState
                while (true) {
                    prev = viewModel.pairingUiStateFlow.value as PairingUiState
                    val minLen = 8
                    // The password counts as valid at eight characters or more, so "abcdefg" is
                    // invalid and "abcdefgh" is valid; no error text is set either way.
                    val valid = arg.length >= minLen
                    val field = FormFieldState(arg, null, valid)
                    val newState = prev.copy(homeWifiPassword = field)
                    if (viewModel.pairingUiStateFlow.compareAndSet(prev, newState)) {
                        break
                    }
                }
                return Unit
            }
            8 -> {
                arg as String
                viewModel.setPin(arg)
                return Unit
            }
            9 -> {
                arg as DisposableEffectScope
                // Both flags are reset first, so each run starts from false.
                while (true) {
                    val curr = viewModel.connectionUiStateFlow.value as ConnectionUiState
                    val newState = curr.copy(isGrillConnectedForFinishing = false, isGrillConnectionTimedOut = false)
                    if (viewModel.connectionUiStateFlow.compareAndSet(curr, newState)) break
                }
                val grill = GrillCache.mainGrill
                // A cached main grill that is already powered on completes this step at once.
                val connected = grill != null && grill.isPowerOn
                if (connected) {
                    Timber.a.g("Grill already connected at startup")
                    while (true) {
                        val state = viewModel.connectionUiStateFlow.value as ConnectionUiState
                        val newState = state.copy(isGrillConnectedForFinishing = true)
                        if (viewModel.connectionUiStateFlow.compareAndSet(state, newState)) break
                    }
                } else {
                    // Otherwise grill updates are watched: they are subscribed on the io
                    // scheduler, delivered on the main thread, and each one is handed to a handler
                    // with eventId 12.
                    val grillUpdates = GrillCache.grillUpdates
                    val subscribeOn = grillUpdates.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    val observeOn = subscribeOn.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    val handler = PairingEventHandler(viewModel, 12)
                    val onNext = MultiAdapter(15, handler)
                    val errorHandler = ValueConverter(17)
                    val onError = MultiAdapter(15, errorHandler)
                    val disposable = observeOn.subscribe(onNext, onError)
                    // The subscription is kept in pendingDisposables rather than disposed here.
                    viewModel.pendingDisposables.add(disposable)
                    Timber.a.a("Started grill connection monitoring")
                }
                return ConnectionDisposable(viewModel, 2)
            }
            10 -> {
                arg as String
                // Surrogate chars are dropped before truncating, so a name containing an emoji
                // keeps only its other characters, and the length limit counts only what remains.
                val filtered = arg.filterNot { it.isSurrogate() }
                // The name is then cut to 31 chars, so a 40-char name keeps its first 31.
                val cleanedName = if (filtered.length > 31) {
                    val sub = filtered.take(31)
                    sub
                } else {
                    filtered
                }
                var sName: PairingUiState
                while (true) {
                    sName = viewModel.pairingUiStateFlow.value as PairingUiState
                    // A name that is empty or only whitespace after cleaning is marked invalid.
                    val blank = cleanedName.isBlank()
                    val valid = !blank
                    val field = FormFieldState(cleanedName, null, valid)
                    val newState = sName.copy(grillNickname = field)
                    if (viewModel.pairingUiStateFlow.compareAndSet(sName, newState)) {
                        break
                    }
                }
                return Unit
            }
            11 -> {
                arg as String
                val flowCollector = viewModel.flowCoordinator
                val coroutineContext = flowCollector.scope
                val updateJob = NameUpdateCoroutine(flowCollector, arg, null)
                // The rename runs in the coordinator's scope, and this branch returns without
                // waiting for it.
                coroutineContext.launch(block = updateJob)
                return Unit
            }
            12 -> {
                arg as String
                val mainGrill = GrillCache.mainGrill
                if (mainGrill != null) {
                    val uiState = viewModel.connectionUiStateFlow.value as ConnectionUiState
                    val updateUrl = mainGrill.getUpdateUrl()
                    // An update counts only when its string equals the main grill's update URL,
                    // the grill is powered on and the flag is not yet set. A null main grill
                    // ignores every update.
                    val match = arg == updateUrl
                    val powerOn = mainGrill.isPowerOn
                    // The flag is read outside the retry loop, so this check uses a snapshot of
                    // the state.
                    val noDialog = !uiState.isGrillConnectedForFinishing
                    if (match && powerOn && noDialog) {
                        Timber.a.g("Grill connected via observable")
                        while (true) {
                            val curr = viewModel.connectionUiStateFlow.value as ConnectionUiState
                            val newState = curr.copy(isGrillConnectedForFinishing = true)
                            if (viewModel.connectionUiStateFlow.compareAndSet(curr, newState)) break
                        }
                    }
                }
                return Unit
            }
            13 -> {
                arg as Throwable
                // The error's content is not read; any failure marks the connection not ready and
                // flags the serial number.
                viewModel.setConnectionReady(false)
                val analytics = AnalyticsTracker
                val event = "Incorrect Serial Number Modal"
                analytics.trackScreenView(event)
                var st: PairingUiState
                while (true) {
                    st = viewModel.pairingUiStateFlow.value as PairingUiState
                    // Only the error of serialNumber changes; its other fields are kept.
                    val errorField = st.serialNumber.copy(error = "incorrect")
                    val newState = st.copy(serialNumber = errorField)
                    if (viewModel.pairingUiStateFlow.compareAndSet(st, newState)) {
                        break
                    }
                }
                return Unit
            }
            14 -> {
                arg as Boolean
                val msg = "Network rescan completed, success="
                val full = msg + arg
                Timber.a.g(full)
                while (true) {
                    val curr = viewModel.connectionUiStateFlow.value as ConnectionUiState
                    // Loading stops whether or not the scan succeeded.
                    val newState = curr.copy(isNetworkScanLoading = false)
                    if (viewModel.connectionUiStateFlow.compareAndSet(curr, newState)) break
                }
                // The scan callback runs only on success and is skipped when none is set.
                if (arg) {
                    val cb = viewModel.scanCallback != null
                    val debugMsg = "Invoking wifiScanCompleteCallback: $cb"
                    Timber.a.g(debugMsg)
                    viewModel.scanCallback?.invoke()
                }
                return Unit
            }
            15 -> {
                arg as Function1<ConnectionUiState, ConnectionUiState>
                // Branches 15 and 16 apply a caller's update function. It may run more than once
                // when compareAndSet fails, so it must not have side effects.
                while (true) {
                    val prev = viewModel.connectionUiStateFlow.value as ConnectionUiState
                    val next = arg.invoke(prev)
                    if (viewModel.connectionUiStateFlow.compareAndSet(prev, next)) break
                }
                return Unit
            }
            16 -> {
                arg as Function1<ConnectionUiState, ConnectionUiState>
                while (true) {
                    val prev = viewModel.connectionUiStateFlow.value as ConnectionUiState
                    val next = arg.invoke(prev)
                    if (viewModel.connectionUiStateFlow.compareAndSet(prev, next)) break
                }
                return Unit
            }
            17 -> {
                arg as List<ListGrillModelsQuery.ListGrillModel>
                // The grouped models replace the Wi-Fi list state, and page loading ends.
                val grouped = groupDalvetroByController(arg)
                viewModel.wifiListStateFlow.value = grouped
                while (true) {
                    val uiState = viewModel.pairingUiStateFlow.value as PairingUiState
                    val init = uiState.copy(controllerPagesLoading = false)
                    if (viewModel.pairingUiStateFlow.compareAndSet(uiState, init)) break
                }
                return Unit
            }
            else -> {
                // Every other eventId is treated as a failed model fetch: the error is logged and
                // an empty list is grouped, so the list state still gets a value and loading ends.
                arg as Throwable
                Timber.a.f(arg, "Failed to fetch grill models")
                val fallback = groupDalvetroByController(emptyList())
                viewModel.wifiListStateFlow.value = fallback
                while (true) {
                    val uiState = viewModel.pairingUiStateFlow.value as PairingUiState
                    val init = uiState.copy(controllerPagesLoading = false)
                    if (viewModel.pairingUiStateFlow.compareAndSet(uiState, init)) break
                }
                return Unit
            }
        }
    }
}
