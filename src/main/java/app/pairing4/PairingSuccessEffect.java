/*
 * Coroutine step that sets visibleState to ConnectingStateNone and then calls onDone, but only
 * when the WiFi state is SUCCESS and isReconnectedToHome() is true. Otherwise the run changes
 * nothing. create and invoke build and run a fresh copy with the same three references.
 */
package app.pairing4;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Z;
import androidx.compose.runtime.e1_2;

import com.landevo.app.grill.pairing.compose.state.ConnectionUiState;

import pairingstate.ConnectionState;

import app.runtime2.A_2;
import ld.c_2;

/**
 * Side effect that handles successful pairing completion.
 * Triggered when WiFi is connected and home WiFi reconnection is complete.
 */
public final class PairingSuccessEffect extends nd.i implements wd.e_2 {
    public final wd.a_2 onDone;
    public final Z connectionState;
    public final Z visibleState;

    public PairingSuccessEffect(wd.a_2 onDone, Z connectionState, Z visibleState, c_2 continuation) {
        super(2, continuation);
        this.onDone = onDone;
        this.connectionState = connectionState;
        this.visibleState = visibleState;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new PairingSuccessEffect(
                this.onDone,
                this.connectionState,
                this.visibleState,
                continuation
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PairingSuccessEffect job = (PairingSuccessEffect) create((CoroutineScope) obj, (c_2) obj2);
        A_2 unit = A_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        W7.e_2.P(obj);
        e1_2 connectionState = this.connectionState;
        // Both checks must hold, so SUCCESS alone does nothing until isReconnectedToHome() is
        // true. The state is compared to SUCCESS by enum identity.
        if (((ConnectionUiState) connectionState.getValue()).getWifiConnectionState() == ConnectionState.SUCCESS
                && ((ConnectionUiState) connectionState.getValue()).isReconnectedToHome()) {
            ConnectingStateNone selected = ConnectingStateNone.INSTANCE;
            // The visible state is cleared before onDone runs.
            this.visibleState.setValue(selected);
            this.onDone.invoke();
        }
        return A_2.a;
    }
}
