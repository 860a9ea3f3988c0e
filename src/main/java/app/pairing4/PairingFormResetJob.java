package app.pairing4;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.grill.pairing.PairingViewModel;
import com.landevo.app.grill.pairing.model.PairingSession;

import com.landevo.app.grill.pairing.compose.state.FormFieldState;
import com.landevo.app.grill.pairing.compose.state.PairingUiState;

import app.runtime2.A_2;
import ld.c_2;

/**
 * Copies the saved pairing session values into the form fields of the pairing UI state.
 */
public final class PairingFormResetJob extends nd.i implements wd.e_2 {
    public final PairingViewModel viewModel;

    public PairingFormResetJob(PairingViewModel viewModel, c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new PairingFormResetJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PairingFormResetJob job = (PairingFormResetJob) create((CoroutineScope) obj, (c_2) obj2);
        A_2 unit = A_2.a;
        // Runs the body directly on a fresh instance and always returns unit, whatever
        // invokeSuspend returns.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        W7.e_2.P(obj);
        MutableStateFlow value = viewModel.pairingStateFlow;
        Object current;
        PairingUiState copy;
        // The loop repeats until value.compareAndSet(current, copy) returns true. Each pass rebuilds the copy
        // from a fresh getValue().
        do {
            current = value.getValue();
            PairingUiState state = (PairingUiState) current;
            // PairingSession.homeWifiPassword must be non-null because length() is called on it. The error
            // text is "incorrect" only when badHomeSSIDPassword is set. The flag is true at 8 or
            // more characters: 8 gives true, 7 gives false.
            copy = PairingUiState.copy(
                    state,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    0,
                    PairingSession.INSTANCE.getHomeWifiSsid(),
                    FormFieldState.create(
                            PairingSession.INSTANCE.getHomeWifiPassword(),
                            PairingSession.INSTANCE.getBadHomeSSIDPassword() ? "incorrect" : null,
                            PairingSession.INSTANCE.getHomeWifiPassword().length() >= 8
                    ),
                    null,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    16774143
            );
        } while (!value.compareAndSet(current, copy));
        return A_2.a;
    }
}
