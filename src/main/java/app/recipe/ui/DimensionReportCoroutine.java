package app.recipe.ui;

import app.coroutines.Continuation;
import md.CoroutineSingletons;
import nd.SuspendLambda;
import Hd.CoroutineScope;
import wd.Function2;
import app.runtime2.Unit;
import W7.ResultKt;
import D.CookViewModel;

/**
 * Runs to completion without suspending. It reads the two values from sizes.e and passes them to
 * onSize in the order a(), b().
 */
public final class DimensionReportCoroutine extends SuspendLambda implements Function2 {
    public final Function2 onSize;
    public final CookViewModel sizes;

    public DimensionReportCoroutine(Function2 watcher, CookViewModel host, Continuation continuation) {
        this.onSize = watcher;
        this.sizes = host;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DimensionReportCoroutine(this.onSize, this.sizes, continuation);
    }

    @Override // wd.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is dropped and Unit is always returned.
        DimensionReportCoroutine dimensionReportCoroutine = (DimensionReportCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dimensionReportCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.P(obj);
        this.onSize.invoke(new Integer(this.sizes.e.a()), new Integer(this.sizes.e.b()));
        return Unit.INSTANCE;
    }
}
