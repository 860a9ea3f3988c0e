/*
 * Seeds the pairing form in the view model from the four values captured at construction, then
 * clears stale validation errors in the view model's pairingStateFlow. Empty strings are skipped,
 * so values already in the view model are kept, and autoConnect sets the progress to 4. The error
 * reset is a compare-and-set retry loop: it copies the current PairingUiState with the grill SSID
 * and password errors cleared and the grill UUID error taken from PairingSession.
 */
package app.pairing3;

import kotlinx.coroutines.CoroutineScope;

import com.landevo.app.grill.pairing.compose.state.FormFieldState;
import com.landevo.app.grill.pairing.compose.state.PairingUiState;

import app.runtime2.A_2;

import com.landevo.app.grill.pairing.model.ControllerType;
import com.landevo.app.grill.pairing.model.PairingSession;

import app.grill.pairing.PairingViewModel;

public final class PairingFormInitializer extends nd.i implements wd.e_2 {
    public final String ssid;
    public final PairingViewModel viewModel;
    public final String password;
    public final String deviceName;
    public final boolean autoConnect;

    public PairingFormInitializer(String ssid, PairingViewModel viewModel, String password, String deviceName, boolean autoConnect, ld.c_2 continuation) {
        super(2, continuation);
        this.ssid = ssid;
        this.viewModel = viewModel;
        this.password = password;
        this.deviceName = deviceName;
        this.autoConnect = autoConnect;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        String device = deviceName;
        boolean auto = autoConnect;
        return new PairingFormInitializer(ssid, viewModel, password, device, auto, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PairingFormInitializer initializer = (PairingFormInitializer) create((CoroutineScope) obj, (ld.c_2) obj2);
        A_2 unit = A_2.a;
        initializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSuspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        String str = ssid;
        PairingViewModel viewModel = this.viewModel;
        // ssid is passed to setPinConfirmation, password to setPin and deviceName to
        // setDeviceName, each only when its length is above zero. An empty string therefore leaves
        // the earlier value in place.
        if (str.length() > 0) {
            viewModel.setPinConfirmation(str);
        }
        String str2 = password;
        if (str2.length() > 0) {
            viewModel.setPin(str2);
        }
        String str3 = deviceName;
        if (str3.length() > 0) {
            viewModel.setDeviceName(str3);
        }
        // autoConnect only changes the progress; the field setters above run whether it is true or
        // false.
        if (autoConnect) {
            ManualEntryStep step = ManualEntryStep.INTRO;
            viewModel.setProgress(4);
        }
        kotlinx.coroutines.flow.MutableStateFlow pairingStateFlow;
        Object value;
        PairingUiState state;
        String errorMessage;
        FormFieldState grillSsid;
        FormFieldState withError;
        // Clears the field errors atomically against concurrent state updates
        do {
            pairingStateFlow = viewModel.pairingStateFlow;
            // The state is reread on every pass. If another update lands between this read and
            // compareAndSet, the set fails and the loop retries against the newer state instead of
            // overwriting it, so other fields changed meanwhile are kept.
            value = pairingStateFlow.getValue();
            state = (PairingUiState) value;
            ControllerType controllerType = PairingSession.INSTANCE.getControllerType();
            errorMessage = null;
            grillSsid = FormFieldState.withError(state.getGrillSsid(), (String) null);
            withError = FormFieldState.withError(state.getGrillPassword(), (String) null);
            // grillUuid gets the error "error" when PairingSession.badGrillUUID is set.
            // Otherwise its error is cleared.
            if (PairingSession.INSTANCE.getBadGrillUUID()) {
                errorMessage = "error";
            }
        } while (!pairingStateFlow.compareAndSet(value, PairingUiState.copy(state, null, false, null, grillSsid, withError, FormFieldState.withError(state.getGrillUuid(), errorMessage), 0, null, null, null, null, false, false, false, false, false, false, false, null, null, 16776767)));
        return A_2.a;
    }
}
