package app.account;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.runtime2.Unit;




import profile.SettingsUiState;

import profile.SettingsViewModel;


import functions.Function2;

// Stores an updated copy of the settings state in the view model
public final class ClearFlagJob extends nd.i implements Function2 {
    public final SettingsViewModel store;

    public ClearFlagJob(SettingsViewModel store, ld.c_2 continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        return new ClearFlagJob(store, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new job immediately and returns Unit whatever it yields.
        ClearFlagJob action7 = (ClearFlagJob) create((CoroutineScope) obj, (ld.c_2) obj2);
        Unit value = Unit.a;
        action7.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        MutableStateFlow flow = store.state;
        // Built from the flow's value at run time; only the isLoggingOut flag is cleared.
        SettingsUiState state = (SettingsUiState) flow.getValue(); flow.setValue(state.copy(false, state.getErrorMessage(), state.getUnit(), state.getShouldDismiss()));
        return Unit.a;
    }
}
