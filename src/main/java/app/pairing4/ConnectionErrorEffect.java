/*
 * Coroutine step that reads connectionState once per run and turns its BLE connection state into a
 * value in errorState, plus view-model flags and the onDone callback on success. create copies the
 * four captured references into a fresh instance bound to the new continuation. invoke builds that
 * instance, runs invokeSuspend directly and returns A_2.a.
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
 * Side effect that maps the Bluetooth connection state to the pairing result:
 * success, incorrect password or an error type.
 */
public final class ConnectionErrorEffect extends nd.i implements wd.e_2 {
    public final PairingViewModel viewModel;
    public final wd.a_2 onDone;
    public final Z connectionState;
    public final Z errorState;

    public ConnectionErrorEffect(
            PairingViewModel viewModel,
            wd.a_2 onDone,
            Z connectionState,
            Z errorState,
            c_2 continuation
    ) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onDone = onDone;
        this.connectionState = connectionState;
        this.errorState = errorState;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new ConnectionErrorEffect(
                this.viewModel,
                this.onDone,
                this.connectionState,
                this.errorState,
                continuation
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConnectionErrorEffect job = (ConnectionErrorEffect) create((CoroutineScope) obj, (c_2) obj2);
        A_2 unit = A_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        W7.e_2.P(obj);
        // The cases match enum ordinals, so reordering the BLE state constants changes the
        // mapping. Ordinals that are not listed leave errorState untouched.
        switch (((ConnectionUiState) this.connectionState.getValue()).getBleConnectionState().ordinal()) {
            case 5:
                // On ordinal 5, the paired flag is set before errorState is cleared, and onDone
                // runs last.
                this.viewModel.getWifiConnectionManager().paired = true;
                this.errorState.setValue(ConnectingStateNone.INSTANCE);
                this.onDone.invoke();
                break;
            case 6:
                // Ordinal 6 sets the view model's password error flag as well as errorState; this
                // step never sets the flag back to false.
                this.viewModel.setPasswordError(true);
                this.errorState.setValue(IncorrectPasswordState.INSTANCE);
                break;
            case 7:
                this.errorState.setValue(new PairingError(ErrorType.NO_INTERNET));
                break;
            case 8:
                this.errorState.setValue(new PairingError(ErrorType.CONNECTION_FAILED));
                break;
            case 9:
                this.errorState.setValue(new PairingError(ErrorType.CLOUD_ERROR));
                break;
            case 10:
                // A retry count of 4 or more gives UNABLE_TO_PAIR, so 3 gives CONNECTION_FAILED
                // and 4 gives UNABLE_TO_PAIR. PairingCounterJob raises the count by one on each
                // run.
                this.errorState.setValue(
                    PairingSession.INSTANCE.getPairingRetryCount() >= 4 ? new PairingError(ErrorType.UNABLE_TO_PAIR) : new PairingError(ErrorType.CONNECTION_FAILED)
                );
                break;
        }
        return A_2.a;
    }
}
