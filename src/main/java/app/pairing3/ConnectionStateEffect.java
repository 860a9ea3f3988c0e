/*
 * Maps the ordinal of the Wi-Fi connection state in uiState to one of two callbacks, primaryAction
 * or secondaryAction, and runs at most one of them per invocation. create rebuilds the effect with
 * the same callbacks and state for a new continuation, and invoke runs create followed by
 * invokeSuspend.
 */
package app.pairing3;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Z;

import com.landevo.app.grill.pairing.compose.state.ConnectionUiState;

import app.runtime2.A_2;

import com.landevo.app.grill.pairing.model.PairingSession;

public final class ConnectionStateEffect extends nd.i implements wd.e_2 {
    public final wd.a_2 primaryAction;
    public final wd.a_2 secondaryAction;
    public final Z uiState;

    public ConnectionStateEffect(wd.a_2 primaryAction, wd.a_2 secondaryAction, Z uiState, ld.c_2 continuation) {
        super(2, continuation);
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.uiState = uiState;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        Z state = uiState;
        return new ConnectionStateEffect(primaryAction, secondaryAction, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConnectionStateEffect effect = (ConnectionStateEffect) create((CoroutineScope) obj, (ld.c_2) obj2);
        A_2 unit = A_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSuspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        // Dispatch is by ordinal, so reordering the connection state's constants changes which
        // callback fires. Ordinals 14, 7 and 8 run secondaryAction, 9 and 10 run primaryAction, 15
        // is decided below, and every other ordinal runs nothing.
        int ordinal = ((ConnectionUiState) uiState.getValue()).getWifiConnectionState().ordinal();
        wd.a_2 secondaryAction = this.secondaryAction;
        if (ordinal != 14) {
            wd.a_2 primaryAction = this.primaryAction;
            if (ordinal == 15) {
                // Ordinal 15 defers to the static PairingSession.isPrimaryPreferred flag as it
                // stands when the effect runs: true picks primaryAction and false picks
                // secondaryAction.
                if (PairingSession.isPrimaryPreferred) {
                    primaryAction.invoke();
                } else {
                    secondaryAction.invoke();
                }
            } else {
                switch (ordinal) {
                    case 7:
                    case 8:
                        secondaryAction.invoke();
                        break;
                    case 9:
                        primaryAction.invoke();
                        break;
                    case 10:
                        primaryAction.invoke();
                        break;
                    default:
                        break;
                }
            }
        } else {
            secondaryAction.invoke();
        }
        return A_2.a;
    }
}
