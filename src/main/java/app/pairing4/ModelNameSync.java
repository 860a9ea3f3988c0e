/*
 * Coroutine step that copies the general pairing status text (getPairingStatusText, not the BLE
 * text) from connectionState into nameState as a ConnectingState. create and invoke work as in the
 * other pairing steps, running a fresh copy for each call.
 */
package app.pairing4;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Z;
import androidx.compose.runtime.e1_2;

import com.landevo.app.grill.pairing.compose.state.ConnectionUiState;

import app.runtime2.A_2;
import ld.c_2;

/**
 * Shows the pairing status text as connecting state once it is not empty.
 */
public final class ModelNameSync extends nd.i implements wd.e_2 {
    public final Z connectionState;
    public final Z nameState;

    public ModelNameSync(Z connectionState, Z nameState, c_2 continuation) {
        super(2, continuation);
        this.connectionState = connectionState;
        this.nameState = nameState;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new ModelNameSync(this.connectionState, this.nameState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ModelNameSync job = (ModelNameSync) create((CoroutineScope) obj, (c_2) obj2);
        A_2 unit = A_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        W7.e_2.P(obj);
        e1_2 connectionState = this.connectionState;
        // Empty text leaves nameState unchanged, while any text of length 1 or more replaces it.
        if (((ConnectionUiState) connectionState.getValue()).getPairingStatusText().length() > 0) {
            ConnectingState connecting = new ConnectingState(((ConnectionUiState) connectionState.getValue()).getPairingStatusText());
            this.nameState.setValue(connecting);
        }
        return A_2.a;
    }
}
