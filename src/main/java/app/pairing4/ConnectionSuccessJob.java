/*
 * Coroutine step that, when connectionState reports that a serial number challenge is needed,
 * clears the view model's connecting state and then calls onDone; otherwise it changes nothing.
 * Each invoke runs a fresh copy holding the same three references.
 */
package app.pairing4;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Z;

import app.grill.pairing.PairingViewModel;

import com.landevo.app.grill.pairing.compose.state.ConnectionUiState;

import app.runtime2.A_2;
import ld.c_2;

/**
 * Clears connecting state when serial number challenge is needed.
 */
public final class ConnectionSuccessJob extends nd.i implements wd.e_2 {
    public final PairingViewModel viewModel;
    public final wd.a_2 onDone;
    public final Z connectionState;

    public ConnectionSuccessJob(PairingViewModel viewModel, wd.a_2 action, Z connectionState, c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onDone = action;
        this.connectionState = connectionState;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new ConnectionSuccessJob(this.viewModel, this.onDone, this.connectionState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConnectionSuccessJob job = (ConnectionSuccessJob) create((CoroutineScope) obj, (c_2) obj2);
        A_2 unit = A_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        W7.e_2.P(obj);
        if (((ConnectionUiState) this.connectionState.getValue()).getNeedsSerialNumberChallenge()) {
            // clearConnecting runs before onDone, so whatever it changes is already updated when
            // the callback is invoked.
            this.viewModel.clearConnecting();
            this.onDone.invoke();
        }
        return A_2.a;
    }
}
