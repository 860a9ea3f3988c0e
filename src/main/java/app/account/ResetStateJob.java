package app.account;

import coroutines.CoroutineScope;

import flows.MutableStateFlow;

import androidx.compose.runtime.Z;

import app.runtime2.Unit;

import app.coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import profile.SettingsUiState;

import profile.SettingsViewModel;

import results.ResultKt;

import functions.Action;
import functions.Function2;

// When the settings state asks for it, runs the dismiss action and stores an updated copy of the state
public final class ResetStateJob extends SuspendLambda implements Function2 {
    public final Action onDismiss;
    public final SettingsViewModel store;
    public final Z visibleState;

    public ResetStateJob(Action onDismiss, SettingsViewModel store, Z visibleState, Continuation continuation) {
        super(2, continuation);
        this.onDismiss = onDismiss;
        this.store = store;
        this.visibleState = visibleState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsViewModel viewModel = store;
        Z state = visibleState;
        return new ResetStateJob(onDismiss, viewModel, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetStateJob action7 = (ResetStateJob) create((CoroutineScope)obj, (Continuation)obj2);
        Unit value = Unit.a;
        action7.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.P(obj);
        // Nothing happens unless shouldDismiss is true in the value read when the job runs.
        if (((SettingsUiState) visibleState.getValue()).shouldDismiss) {
            // onDismiss runs before the stored state is replaced.
            onDismiss.invoke();
            MutableStateFlow flow = store.state;
            // The copy starts from the flow's current value, not the visibleState value checked
            // above. The 991 here differs from the 959 that ClearFlagJob passes with the same
            // other arguments.
            flow.m(null, SettingsUiState.copy((SettingsUiState) flow.getValue(), null, null, null, false, false, null, false, 991));
        }
        return Unit.a;
    }
}
