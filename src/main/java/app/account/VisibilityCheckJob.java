/*
 * Coroutine body that reads a ChangePasswordUiState from a Compose state when it runs. It calls
 * the onVisible action once, only if isSuccess is true; otherwise it returns Unit without doing
 * anything.
 */
package app.account;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Z;


import app.runtime2.Unit;



import profile.ChangePasswordUiState;


import functions.Action;
import functions.Function2;

// Runs the onVisible action if the state is success
public final class VisibilityCheckJob extends nd.i implements Function2 {
    public final Action onVisible;
    public final Z state;

    public VisibilityCheckJob(Action onVisible, Z state, ld.c_2 completion) {
        super(2, completion);
        this.onVisible = onVisible;
        this.state = state;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        // The new instance receives the same action and state objects, so every copy checks the
        // same state.
        Z z = state;
        return new VisibilityCheckJob(onVisible, z, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Calls invokeSuspend directly on the fresh instance and returns Unit rather than the
        // body's result.
        VisibilityCheckJob action7 = (VisibilityCheckJob) create((CoroutineScope) obj, (ld.c_2) obj2);
        Unit value = Unit.a;
        action7.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 suspended = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        // The state's value must be a ChangePasswordUiState or the cast throws. A value that is
        // not yet a success just skips the action, and nothing here checks again later.
        if (((ChangePasswordUiState) state.getValue()).isSuccess()) {
            onVisible.invoke();
        }
        return Unit.a;
    }
}
