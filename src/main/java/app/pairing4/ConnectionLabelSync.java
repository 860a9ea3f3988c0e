/*
 * Coroutine step that copies the BLE pairing status text from connectionState into labelState,
 * wrapped as a ConnectingState. create and invoke build a fresh instance for each run and execute
 * invokeSuspend at once, returning A_2.a.
 */
package app.pairing4;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Z;
import androidx.compose.runtime.e1_2;

import com.landevo.app.grill.pairing.compose.state.ConnectionUiState;

import app.runtime2.A_2;
import ld.c_2;

/**
 * Shows the BLE pairing status text as connecting state once it is not empty.
 */
public final class ConnectionLabelSync extends nd.i implements wd.e_2 {
    public final Z connectionState;
    public final Z labelState;

    public ConnectionLabelSync(Z connectionState, Z labelState, c_2 continuation) {
        super(2, continuation);
        this.connectionState = connectionState;
        this.labelState = labelState;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new ConnectionLabelSync(this.connectionState, this.labelState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConnectionLabelSync job = (ConnectionLabelSync) create((CoroutineScope) obj, (c_2) obj2);
        A_2 unit = A_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        W7.e_2.P(obj);
        e1_2 connectionState = this.connectionState;
        // Empty text leaves labelState at its previous value instead of clearing it; a single
        // character is enough to pass. connectionState is read twice, once for the check and once
        // for the value.
        if (((ConnectionUiState) connectionState.getValue()).getBlePairingStatusText().length() > 0) {
            ConnectingState connecting = new ConnectingState(((ConnectionUiState) connectionState.getValue()).getBlePairingStatusText());
            this.labelState.setValue(connecting);
        }
        return A_2.a;
    }
}
