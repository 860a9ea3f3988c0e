/*
 * Coroutine body that, when run, reads e.a() and then e.b() from the held sizes object and passes
 * both, boxed, to onSize in that order. The values are read at run time, not at construction, so
 * whatever the object holds at that moment is reported.
 */
package app.recipe.ui;

import kotlinx.coroutines.CoroutineScope;
import wd.Function2;
import app.runtime2.Unit;
import D.A_2;

public final class DimensionReportCoroutine extends nd.i implements Function2 {
    public final Function2 onSize;
    public final A_2 sizes;

    public DimensionReportCoroutine(Function2 watcher, A_2 host, ld.c_2 continuation) {
        super(2, continuation);
        this.onSize = watcher;
        this.sizes = host;
    }

    @Override
    public final ld.c_2 create(Object obj, ld.c_2 continuation) {
        // The scope argument is ignored. Only the captured callback and object carry over to the
        // copy bound to the new continuation.
        return new DimensionReportCoroutine(this.onSize, this.sizes, continuation);
    }

    @Override // wd.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs its body at once. The body never suspends, so
        // invoke always returns Unit.
        DimensionReportCoroutine dimensionReportCoroutine = (DimensionReportCoroutine) create((CoroutineScope) obj, (ld.c_2) obj2);
        Unit unit = Unit.INSTANCE;
        dimensionReportCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        md.a_2 coroutineSingletons = md.a_2.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        this.onSize.invoke(new Integer(this.sizes.e.a()), new Integer(this.sizes.e.b()));
        return Unit.INSTANCE;
    }
}
