package app.account;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.Z;

import app.runtime2.Unit;




import profile.SettingsUiState;

import profile.SettingsViewModel;


import functions.Action;
import functions.Function2;

// When the settings state asks for it, runs the dismiss action and stores an updated copy of the state
public final class ResetStateJob extends nd.i implements Function2 {
    public final Action onDismiss;
    public final SettingsViewModel store;
    public final Z visibleState;

    public ResetStateJob(Action onDismiss, SettingsViewModel store, Z visibleState, ld.c_2 continuation) {
        super(2, continuation);
        this.onDismiss = onDismiss;
        this.store = store;
        this.visibleState = visibleState;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        SettingsViewModel viewModel = store;
        Z state = visibleState;
        return new ResetStateJob(onDismiss, viewModel, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetStateJob action7 = (ResetStateJob) create((CoroutineScope)obj, (ld.c_2)obj2);
        Unit value = Unit.a;
        action7.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        // Nothing happens unless shouldDismiss is true in the value read when the job runs.
        if (((SettingsUiState) visibleState.getValue()).getShouldDismiss()) {
            // onDismiss runs before the stored state is replaced.
            onDismiss.invoke();
            MutableStateFlow flow = store.state;
            // The copy starts from the flow's current value, not the visibleState value checked
            // above; only shouldDismiss is cleared.
            SettingsUiState state = (SettingsUiState) flow.getValue(); flow.setValue(state.copy(state.isLoggingOut(), state.getErrorMessage(), state.getUnit(), false));
        }
        return Unit.a;
    }
}
