package app.account;

import coroutines.CoroutineScope;

import flows.MutableStateFlow;

import app.runtime2.Unit;

import app.coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import profile.SettingsUiState;

import profile.SettingsViewModel;

import results.ResultKt;

import functions.Function2;

// Stores an updated copy of the settings state in the view model
public final class ClearFlagJob extends SuspendLambda implements Function2 {
    public final SettingsViewModel store;

    public ClearFlagJob(SettingsViewModel store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFlagJob(store, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new job immediately and returns Unit whatever it yields.
        ClearFlagJob action7 = (ClearFlagJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit value = Unit.a;
        action7.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.P(obj);
        MutableStateFlow flow = store.state;
        // Built from the flow's value at run time, with the same arguments as ResetStateJob except
        // 959 instead of 991.
        flow.m(null, SettingsUiState.copy((SettingsUiState) flow.getValue(), null, null, null, false, false, null, false, 959));
        return Unit.a;
    }
}
