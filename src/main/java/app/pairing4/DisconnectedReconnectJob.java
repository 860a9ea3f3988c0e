/*
 * Coroutine step that starts BLE grill pairing on the view model when connectionState says the BLE
 * helper is initialized. create passes the view model and state holder to a fresh instance, and
 * invoke runs it at once and returns A_2.a.
 */
package app.pairing4;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Z;

import app.grill.pairing.PairingViewModel;

import com.landevo.app.grill.pairing.compose.state.ConnectionUiState;

import app.runtime2.A_2;
import ld.c_2;

/**
 * Starts BLE grill pairing once the BLE helper is initialized.
 */
public final class DisconnectedReconnectJob extends nd.i implements wd.e_2 {
    public final PairingViewModel viewModel;
    public final Z connectionState;

    public DisconnectedReconnectJob(PairingViewModel viewModel, Z connectionState, c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.connectionState = connectionState;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new DisconnectedReconnectJob(this.viewModel, this.connectionState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DisconnectedReconnectJob job = (DisconnectedReconnectJob) create((CoroutineScope) obj, (c_2) obj2);
        A_2 unit = A_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        W7.e_2.P(obj);
        // Each run checks the state again. Every run while the helper is initialized calls
        // startBleGrillPairing, and a run while it is not initialized does nothing.
        if (((ConnectionUiState) this.connectionState.getValue()).isBleHelperInitialized()) {
            this.viewModel.startBleGrillPairing();
        }
        return A_2.a;
    }
}
