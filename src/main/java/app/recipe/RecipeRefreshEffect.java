package app.recipe;

import app.search2.LearnStore;

import app.runtime2.Unit;

import app.coroutines.Continuation;

import focus.FocusRequester;

import functions.Action;
import functions.Function2;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import platform.CursorHandle;
import platform.HandleAnimator;

import results.ResultKt;

import scope.CoroutineScope;

/**
 * When enabled, this coroutine body resets the store, runs onRefresh, requests focus and hides the
 * cursor handle, in that order.
 */
public final /* synthetic */ class RecipeRefreshEffect extends SuspendLambda implements Function2 {
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ LearnStore viewModel;
    public final /* synthetic */ Action onRefresh;
    public final /* synthetic */ FocusRequester stateHolder;
    public final /* synthetic */ CursorHandle completion;

    public /* synthetic */ RecipeRefreshEffect(boolean enabled, LearnStore viewModel, Action onRefresh, FocusRequester stateHolder, CursorHandle completion, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.onRefresh = onRefresh;
        this.stateHolder = stateHolder;
        this.completion = completion;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FocusRequester stateHolder = this.stateHolder;
        CursorHandle completion = this.completion;
        return new RecipeRefreshEffect(this.enabled, this.viewModel, this.onRefresh, stateHolder, completion, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh copy through create and runs it at once. The body never
        // suspends, so Unit is always returned.
        RecipeRefreshEffect effect = (RecipeRefreshEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.UNIT;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        if (this.enabled) {
            this.viewModel.reset();
            this.onRefresh.invoke();
            FocusRequester.requestFocus(this.stateHolder);
            CursorHandle completion = this.completion;
            // completion may be null. When it is set, it must be a HandleAnimator or the cast
            // throws.
            if (completion != null) {
                ((HandleAnimator) completion).hide();
            }
        }
        return Unit.UNIT;
    }
}
