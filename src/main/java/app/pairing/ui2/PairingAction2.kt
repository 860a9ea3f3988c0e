/*
 * Runs one parameterless action on a PairingViewModel, chosen by the integer kind fixed at
 * construction. Most branches either call a view-model method or rewrite flags in
 * pairingUiStateFlow or connectionUiStateFlow through update, and return Unit. Kinds 19 and 20
 * instead return the manager object they build. Kind 10 is the only branch that starts
 * asynchronous work: its Rx subscription reports back to two MultiAdapter callbacks and is stored
 * in the view model's disposables.
 */
package app.pairing.ui2

import android.app.Application
import app.grill.pairing.PairingViewModel
import app.adapter.MultiAdapter
import app.pairing.actions.PairingEventHandler as PairingCallback
import com.landevo.app.grill.pairing.compose.state.FormFieldState
import com.landevo.app.util.BackgroundExecutors
import pairingstate.ConnectionState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import com.landevo.app.grill.pairing.compose.state.PairingState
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

    override fun invoke(): Any {
        return when (kind) {
            // Kinds 0 and 1 run the same call.
            0 -> with(viewModel) { startBleGrillPairing(); Unit }
            1 -> with(viewModel) { startBleGrillPairing(); Unit }
        2 -> with(viewModel) { startWifiScan(); Unit }
        // update reruns the lambda if another writer changes the state first, so these copy
        // lambdas must stay free of side effects.
        // 3 and 4 open and close the search screen's "how to pair" sheet, which reads showHowToPairSheet.
        3 -> viewModel.pairingUiStateFlow.update {
            it.copy(
                showHowToPairSheet = true
            )
        }
        4 -> with(viewModel) { clearPairingFlag(); Unit }
        // Resets both the error and the success result in one action.
        5 -> with(viewModel) { clearPairingError();clearPairingSuccess(); Unit }
        6 -> viewModel.pairingUiStateFlow.update {
            it.copy(
                showNetworkHelpSheet = true,
            )
        }
        7 -> viewModel.pairingUiStateFlow.update {
            it.copy(
                showNetworkHelpSheet = false,
            )
        }
        8 -> viewModel.pairingUiStateFlow.update {
            it.copy(
                showSerialNumberHelpSheet = true
            )
        }
        9 -> viewModel.pairingUiStateFlow.update {
            it.copy(
                showSerialNumberHelpSheet = false
            )
        }
            10 -> with(viewModel) {
        // Both flags change in a single update, so collectors never see the sheet open without the
        // loading flag set.
        pairingUiStateFlow.update {
            it.copy(
                showControllerHelpSheet = true,
                controllerPagesLoading = true,
            )
        }
            Timber.g("getGrillModelList")
            // Load the grill models in the background and hand the result back on the main thread
            val ioScheduler = Schedulers.io()
            // rxSingle wraps the suspend block in a Single, and subscribeOn(io) runs that block on
            // the IO scheduler. The earlier observeOn moves map onto the main thread. toObservable
            // emits the one mapped value and completes. In subscribe, the first consumer receives
            // that value and the second receives any error; without that second consumer, RxJava
            // would send the error to its global handler.
            val disposable = rxSingle(block = GrillModelListRequest(2, null))
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .map(GrillModelMapper(18))
                .toObservable()
                .subscribeOn(ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MultiAdapter(15, PairingCallback(viewModel, 17)), MultiAdapter(15, PairingCallback(viewModel, 18)))
            // Storing the subscription lets it be disposed with the view model's other
            // subscriptions, instead of outliving the screen.
            disposables.add(disposable)
            Unit
            }
            11 -> viewModel.pairingUiStateFlow.update { it.copy(showControllerHelpSheet = false) }
            12 -> with(viewModel) { dismissCantFindGrillDialog(); Unit }
            13 -> with(viewModel) { dismissSomethingWentWrongDialog(); Unit }
            14 -> with(viewModel) { dismissUserCanceledDialog(); Unit }
            15 -> with(viewModel) { dismissGrillDisappearedDialog(); Unit }
            16 -> with(viewModel) { disconnectBluetooth(); Unit }
            // Disconnects Bluetooth and resets the Wi-Fi state to IDLE before any background Wi-Fi
            // task is started.
            17 -> with(viewModel) {
            disconnectBluetooth()
            val idleState = ConnectionState.IDLE
            connectionUiStateFlow.update { it.copy(wifiConnectionState = idleState) }
            // When wifiHelper is null, only the disconnect and the IDLE reset happen. Otherwise a
            // new executor runs WifiServiceTask off the calling thread.
            wifiHelper?.let {
                BackgroundExecutors.createExecutor().execute(WifiServiceTask(it, 0))
            }
            Unit
        }
            // Only the error of the serial number field is cleared; copy keeps the field's other
            // values.
            18 -> viewModel.pairingUiStateFlow.update {
            it.copy(
                serialNumber = it.serialNumber.copy(error = null)
            )
        }
            // Kinds 19 and 20 return the newly created manager, bound to the application context
            // and this view model, rather than Unit.
            19 -> with(viewModel) { BluetoothReceiverManager(getApplication<Application>(), this) }
            20 -> with(viewModel) { WifiConnectionManager(getApplication<Application>(), this) }
            21 -> viewModel.connectionUiStateFlow.update {
            it.copy(
                showWifiConnectionIssueDialog = true,
            )
        }
            // Closing one dialog and opening the other in the same emission means the two are
            // never shown together.
            22 -> viewModel.connectionUiStateFlow.update {
            it.copy(
                showWifiConnectionIssueDialog = false,
                showWrongPasswordDialog = true
            )
        }
            else -> viewModel.connectionUiStateFlow.update {
            // Every kind outside 0–22, including negative ones, ends here: it marks grill naming
            // as finished and successful.
            it.copy(
                isNamingGrill = false,
                grillNamingSuccess = true,
            )
        }
        }
    }
}
