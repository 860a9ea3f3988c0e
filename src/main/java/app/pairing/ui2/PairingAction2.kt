package app.pairing.ui2

import android.app.Application
import app.grill.pairing.PairingViewModel
import callbacks.PairingCallback
import com.landevo.app.grill.pairing.compose.state.FormFieldState
import com.landevo.app.util.BackgroundExecutors
import connection.ConnectionState
import ed.e_2
import io.sentry.config.a_2
import Kc.b_2
import kotlinx.coroutines.flow.update
import mappers.GrillModelMapper
import pairing2.BluetoothReceiverManager
import pairing2.WifiConnectionManager
import pairing2.WifiServiceTask
import requests.GrillModelListRequest
import timber.log.Timber

/**
 * No-argument action on the pairing view model, chosen by [kind].
 */
class PairingAction2(
    @JvmField val viewModel: PairingViewModel,
    @JvmField val kind: Int
) : () -> Any {

    /**
     * Returns Unit for most kinds, and the new manager for kinds 19 and 20 so the caller can keep
     * it. Any kind outside 0–22 falls to the last branch.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> with(viewModel) { startFlow(); Unit }
            1 -> with(viewModel) { startFlow(); Unit }
        2 -> with(viewModel) { showPairingForm(); Unit }
        // update reruns the lambda if another writer changes the state first, so these copy
        // lambdas must stay free of side effects.
        3 -> viewModel._uiState2.update {
            it.copy(
                isPairingFlowComplete = true
            )
        }
        4 -> with(viewModel) { markErrorPresented(); Unit }
        // Both presented flags are set, the error flag first.
        5 -> with(viewModel) { markErrorPresented();markSuccessPresented(); Unit }
        6 -> viewModel._uiState2.update {
            it.copy(
                shouldTurnOff = true,
            )
        }
        7 -> viewModel._uiState2.update {
            it.copy(
                shouldTurnOff = false,
            )
        }
        8 -> viewModel._uiState2.update {
            it.copy(
                isBluetoothRequired = true
            )
        }
        9 -> viewModel._uiState2.update {
            it.copy(
                isBluetoothRequired = false
            )
        }
            // The paired and loading flags are set before the request starts, so loading shows
            // until one of the callbacks runs.
            10 -> with(viewModel) {
        _uiState2.update {
            it.copy(
                isPaired = true,
                isLoadingPairings = true,
            )
        }
            Timber.g("getGrillModelList")
            // Load the grill models in the background and hand the result back on the main thread
            val ioScheduler = e_2.b
            // PairingCallback 17 receives the mapped models and PairingCallback 18 receives any
            // error.
            val disposable = a_2.D(GrillModelListRequest(2, null))
                .subscribeOn(ioScheduler)
                .observeOn(b_2.a())
                .map(GrillModelMapper(18))
                .e()
                .subscribeOn(ioScheduler)
                .observeOn(b_2.a())
                .subscribe(PairingCallback(viewModel, 17), PairingCallback(viewModel, 18))
            // Kept in disposables so this request is tracked with the view model's other
            // subscriptions.
            disposables.add(disposable)
            Unit
            }
            11 -> with(viewModel) { resetPairedState(); Unit }
            12 -> with(viewModel) { resetScanState(); Unit }
            13 -> with(viewModel) { resetScanBtState(); Unit }
            14 -> with(viewModel) { stopDiscoveringServices(); Unit }
            15 -> with(viewModel) { stopBluetoothScan(); Unit }
            16 -> with(viewModel) { clearConnectedDevice(); Unit }
            // The device is cleared before the connection state is reset. The Wi-Fi task is
            // skipped when wifiHelper is null; otherwise it runs on a background executor instead
            // of the calling thread.
            17 -> with(viewModel) {
            clearConnectedDevice()
            val idleState = ConnectionState.IDLE
            resetConnectionState()
            wifiHelper?.let {
                BackgroundExecutors.executor().execute(WifiServiceTask(it, 0))
            }
            Unit
        }
            18 -> viewModel._uiState2.update {
            it.copy(
                serialNumberTextViewState = FormFieldState.withError(it.serialNumberTextViewState, null)
            )
        }
            // Builds the manager with the application context, not an activity, and returns it.
            19 -> with(viewModel) { BluetoothReceiverManager(getApplication<Application>(), this) }
            20 -> with(viewModel) { WifiConnectionManager(getApplication<Application>(), this) }
            21 -> viewModel._connection2.update {
            it.copy(
                showCameraPermissionError = true,
            )
        }
            // Both camera flags change in one update, so afterwards only the declined error is
            // set.
            22 -> viewModel._connection2.update {
            it.copy(
                showCameraPermissionError = false,
                showCameraDeclinedError = true
            )
        }
            else -> viewModel._connection2.update {
            it.copy(
                showCameraPermissionError = false,
                shouldCallReScanQr = true,
            )
        }
        }
    }
}
