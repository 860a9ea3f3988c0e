package app.ui.content2;

import app.analytics.AnalyticsTracker;
import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.lambda.SuspendLambda;
import app.coroutines.scope.CoroutineScope;
import app.functions.Function2;
import app.result.ResultKt;
import app.runtime2.Unit;

/**
 * Coroutine body that records the probes screen view once per launch, and only when logging is
 * enabled.
 */
public final class ProbesLogCoroutine extends SuspendLambda implements Function2 {

    public final boolean logEnabled;

    public ProbesLogCoroutine(boolean z, Continuation continuation) {
        super(2, continuation);
        this.logEnabled = z;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        // Each launch gets a fresh instance carrying the same flag.
        return new ProbesLogCoroutine(logEnabled, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The body never suspends, so invoke runs it to completion immediately and returns Unit.
        ProbesLogCoroutine probesLogCoroutine = (ProbesLogCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        probesLogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any tracking happens.
        ResultKt.throwOnFailure(p1);
        if (logEnabled) {
            AnalyticsTracker.trackScreenView("Grill Control - Probes");
        }
        return Unit.INSTANCE;
    }
}
