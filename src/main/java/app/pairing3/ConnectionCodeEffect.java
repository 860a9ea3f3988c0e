/*
 * Watches the connection state for a target step. When one is set, it clears the view model's
 * Wi-Fi error and hands the step number to onConnected. The view model, state and callback are
 * captured in the constructor and copied by create for each new continuation. invoke runs create
 * then invokeSuspend and always yields A_2.a.
 */
package app.pairing3;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Z;

import com.landevo.app.grill.pairing.compose.state.ConnectionUiState;

import app.runtime2.A_2;

import app.grill.pairing.PairingViewModel;

public final class ConnectionCodeEffect extends nd.i implements wd.e_2 {
    public final Z uiState;
    public final PairingViewModel viewModel;
    public final wd.c_2 onConnected;

    public ConnectionCodeEffect(Z uiState, ld.c_2 continuation, PairingViewModel viewModel, wd.c_2 function1) {
        super(2, continuation);
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.onConnected = function1;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        PairingViewModel viewModel = this.viewModel;
        return new ConnectionCodeEffect(uiState, continuation, viewModel, onConnected);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConnectionCodeEffect effect = (ConnectionCodeEffect) create((CoroutineScope) obj, (ld.c_2) obj2);
        A_2 unit = A_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSuspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        Number moveToStep = ((ConnectionUiState) uiState.getValue()).getMoveToStep();
        // A null step leaves both the view model and the callback untouched. Otherwise the error
        // is cleared before onConnected runs; for example, a step of 3 calls clearWifiError() and
        // then onConnected(3).
        if (moveToStep != null) {
            int intValue = moveToStep.intValue();
            viewModel.clearWifiError();
            this.onConnected.invoke(new Integer(intValue));
        }
        return A_2.a;
    }
}
