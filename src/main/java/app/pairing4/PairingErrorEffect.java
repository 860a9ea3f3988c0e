/*
 * Coroutine step that reads the WiFi connection state from connectionState once per run and maps
 * its ordinal to an errorState value and view-model calls. It has no completion callback. On
 * success it marks the WiFi connection manager as paired, clears errorState and clears the WiFi
 * error. create and invoke run a fresh copy for each call.
 */
package app.pairing4;

import errors.ErrorType;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Z;

import app.grill.pairing.PairingViewModel;
import com.landevo.app.grill.pairing.model.PairingSession;

import com.landevo.app.grill.pairing.compose.state.ConnectionUiState;

import app.runtime2.A_2;
import ld.c_2;

/**
 * Side effect that maps the WiFi connection state during pairing to the pairing result:
 * success, incorrect password or an error type.
 */
public final class PairingErrorEffect extends nd.i implements wd.e_2 {
    public final PairingViewModel viewModel;
    public final Z connectionState;
    public final Z errorState;

    public PairingErrorEffect(PairingViewModel viewModel, Z connectionState, Z errorState, c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.connectionState = connectionState;
        this.errorState = errorState;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new PairingErrorEffect(this.viewModel, this.connectionState, this.errorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PairingErrorEffect job = (PairingErrorEffect) create((CoroutineScope) obj, (c_2) obj2);
        A_2 unit = A_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        W7.e_2.P(obj);
        // Ordinals 6, 7, 8 and 11 to 15 are handled, and any other ordinal leaves errorState as it
        // was. Reordering the WiFi state enum changes this mapping.
        switch (((ConnectionUiState) this.connectionState.getValue()).getWifiConnectionState().ordinal()) {
            case 6:
                this.viewModel.getWifiConnectionManager().paired = true;
                this.errorState.setValue(ConnectingStateNone.INSTANCE);
                this.viewModel.clearWifiError();
                break;
            case 7:
            // Ordinals 7, 8 and 14 all map to CONNECTION_FAILED.
            case 8:
                this.errorState.setValue(new PairingError(ErrorType.CONNECTION_FAILED));
                break;
            case 11:
                this.viewModel.setPasswordError(true);
                this.errorState.setValue(IncorrectPasswordState.INSTANCE);
                break;
            case 12:
                this.errorState.setValue(new PairingError(ErrorType.NO_INTERNET));
                break;
            case 13:
                this.errorState.setValue(new PairingError(ErrorType.CLOUD_ERROR));
                break;
            case 14:
                this.errorState.setValue(new PairingError(ErrorType.CONNECTION_FAILED));
                break;
            case 15:
                // Same threshold as the BLE effect: a retry count of 3 gives CONNECTION_FAILED,
                // and 4 or more gives UNABLE_TO_PAIR.
                this.errorState.setValue(
                    PairingSession.INSTANCE.getPairingRetryCount() >= 4 ? new PairingError(ErrorType.UNABLE_TO_PAIR) : new PairingError(ErrorType.CONNECTION_FAILED)
                );
                break;
        }
        return A_2.a;
    }
}
