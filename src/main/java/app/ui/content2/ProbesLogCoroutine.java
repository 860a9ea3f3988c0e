/*
 * Coroutine body that records a screen view for the probes screen when its flag is set. invoke
 * builds a fresh copy through create, keeping logEnabled, and runs invokeSuspend straight away
 * with Unit. The work therefore finishes before invoke returns and nothing suspends.
 */
package app.ui.content2;

import app.analytics.AnalyticsTracker;
import app.runtime2.Unit;

public final class ProbesLogCoroutine extends nd.i implements wd.e_2 {

    public final boolean logEnabled;

    public ProbesLogCoroutine(boolean z, ld.c_2 continuation) {
        super(2, continuation);
        this.logEnabled = z;
    }

    @Override
    public final ld.c_2 create(Object p1, ld.c_2 p2) {
        return new ProbesLogCoroutine(logEnabled, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ProbesLogCoroutine probesLogCoroutine = (ProbesLogCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (ld.c_2) p2);
        Unit unit = Unit.INSTANCE;
        probesLogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(p1);
        // When logEnabled is false the body does nothing but return Unit.
        if (logEnabled) {
            AnalyticsTracker.INSTANCE.trackScreenView("Grill Control - Probes");
        }
        return Unit.INSTANCE;
    }
}
