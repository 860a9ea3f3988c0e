/*
 * Runs as a coroutine body that calls loadLearnContent on a LearnViewModel and then returns Unit
 * without suspending. invoke makes a fresh instance through create and runs its body at once.
 */
package app.landing;

import app.learn.LearnViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RepositoryRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LearnViewModel repository;

    public RepositoryRefreshCoroutine(LearnViewModel learnViewModel, Continuation continuation) {
        super(2, continuation);
        this.repository = learnViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each create returns a new instance bound to the same view model; the value argument is
        // ignored.
        return new RepositoryRefreshCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or these casts throw.
        RepositoryRefreshCoroutine coroutine = (RepositoryRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        W7.e_2.P($result);
        // loadLearnContent is the only call, so any error it throws comes straight out of
        // invokeSuspend and invoke.
        this.repository.loadLearnContent();
        return Unit.INSTANCE;
    }
}
