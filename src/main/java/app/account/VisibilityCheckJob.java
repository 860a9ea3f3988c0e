package app.account;

import coroutines.CoroutineScope;

import androidx.compose.runtime.Z;

import app.coroutines.Continuation;

import app.runtime2.Unit;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import profile.ChangePasswordUiState;

import results.ResultKt;

import functions.Action;
import functions.Function2;

// Runs the onVisible action if the state is success
public final class VisibilityCheckJob extends SuspendLambda implements Function2 {
    public final Action onVisible;
    public final Z state;

    public VisibilityCheckJob(Action onVisible, Z state, Continuation completion) {
        super(2, completion);
        this.onVisible = onVisible;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Z z = state;
        return new VisibilityCheckJob(onVisible, z, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VisibilityCheckJob action7 = (VisibilityCheckJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit value = Unit.a;
        action7.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.P(obj);
        // Reads the state when the job runs, not when it was created. The cast fails if the value
        // is not a ChangePasswordUiState.
        if (((ChangePasswordUiState) state.getValue()).isSuccess) {
            onVisible.invoke();
        }
        return Unit.a;
    }
}
