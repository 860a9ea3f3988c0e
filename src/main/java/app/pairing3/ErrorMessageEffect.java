/*
 * Reacts to a serial-number challenge in the connection state. When one is needed and a challenge
 * session id is present, it clears the view model's connecting status and passes the id to
 * onError. create copies the captured state, view model and callback into a new instance, and
 * invoke runs create then invokeSuspend.
 */
package app.pairing3;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Z;

import com.landevo.app.grill.pairing.compose.state.ConnectionUiState;

import app.runtime2.A_2;

import app.grill.pairing.PairingViewModel;

public final class ErrorMessageEffect extends nd.i implements wd.e_2 {
    public final PairingViewModel viewModel;
    public final wd.c_2 onError;
    public final Z uiState;

    public ErrorMessageEffect(Z uiState, ld.c_2 continuation, PairingViewModel viewModel, wd.c_2 function1) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onError = function1;
        this.uiState = uiState;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        return new ErrorMessageEffect(uiState, continuation, viewModel, onError);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ErrorMessageEffect effect = (ErrorMessageEffect) create((CoroutineScope) obj, (ld.c_2) obj2);
        A_2 unit = A_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSuspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        if (((ConnectionUiState) uiState.getValue()).getNeedsSerialNumberChallenge()) {
            String challenge = ((ConnectionUiState) uiState.getValue()).getSerialChallengeSessionId();
            // The state is read a second time to get the id. A challenge flagged without an id is
            // ignored, and the connecting status is left as it was.
            if (challenge != null) {
                viewModel.clearConnecting();
                onError.invoke(challenge);
            }
        }
        return A_2.a;
    }
}
