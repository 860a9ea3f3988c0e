package app.account;

import coroutines.CoroutineScope;

import results.ResultKt;

import app.coroutines.Continuation;
import app.runtime2.Unit;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import profile.ProfileViewModel;

import functions.Function2;

/**
 * Suspend block that asks the view model to refresh the profile.
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2 {
    public final ProfileViewModel viewModel;

    public RefreshCoroutine(ProfileViewModel viewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        RefreshCoroutine refreshCoroutine = new RefreshCoroutine(viewModel, $completion);
        return refreshCoroutine;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each call builds a fresh instance, so repeated launches do not share continuation state.
        RefreshCoroutine refreshCoroutine = (RefreshCoroutine)create((CoroutineScope)p0, (Continuation)p1);
        Unit unit = Unit.INSTANCE;
        refreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here before any work is
        // done.
        ResultKt.throwOnFailure($result);
        // The body never suspends. It only delegates to the view model and returns Unit.
        this.viewModel.refreshProfile();
        return Unit.INSTANCE;
    }
}
